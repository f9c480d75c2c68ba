/*
 * Declares a listener for load events per window and period, and aliases the media period id type.
 */
package source

import loading.LoadEventInfo

typealias PeriodId = mediasource.MediaPeriodId

/** Told of a media source's load events, for a window and period. */
interface SourceEventListener {
    fun onSourceEvent(windowIndex: Int, periodId: PeriodId?, data: LoadEventInfo)
}
