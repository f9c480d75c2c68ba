/*
 * Observers override only the events they need, since both default to doing nothing.
 * EventCollector is another name for AnalyticsCollector.
 */
package analytics

import loading.LoadData
import playback.PlayerLock

/** Told of the analytics events; each defaults to nothing. */
interface EventObserver {
    fun onLock(lock: PlayerLock) {}

    fun onLoadData(data: LoadData) {}
}

typealias EventCollector = AnalyticsCollector
