// Stand-in for AppMetrica (io.appmetrica.analytics.plugins): an error that a plugin reports.
package io.appmetrica.analytics.plugins

class PluginErrorDetails(val exceptionClass: String?, val message: String?)
