/*
 * Gives app.util.LogUtil a second name, DiagnosticLog, in this package.
 */
package n9

typealias DiagnosticLog = app.util.LogUtil
