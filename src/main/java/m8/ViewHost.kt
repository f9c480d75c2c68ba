/*
 * Gives two analytics types local names in this package; the aliases add no behaviour of their
 * own.
 */
package m8

typealias ViewHost = analytics.AnalyticsCollector

typealias ActionResult = analytics.AnalyticsEventAction
