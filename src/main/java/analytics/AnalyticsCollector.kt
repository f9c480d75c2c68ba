/*
 * Builds wall-clock event times and keeps one event time and action for each event id. A later
 * event with the same id replaces the earlier pair, so only the latest one remains.
 */
package analytics

import mediasource.MediaPeriodId

/** Collects the player's analytics events: each is stamped with its event time and kept by event id. */
class AnalyticsCollector {
    @JvmField val periodTracker = PeriodTracker()
    val events = HashMap<Int, Pair<EventTime, AnalyticsEventAction>>()

    /**
     * System.currentTimeMillis is the wall clock, so recorded times can jump when the device clock
     * is changed.
     */
    fun createEventTime(periodId: MediaPeriodId?) = EventTime(periodId, System.currentTimeMillis())

    fun sendEvent(time: EventTime, eventId: Int, action: AnalyticsEventAction) {
        events[eventId] = time to action
    }

    /** Which period the player reads from. */
    class PeriodTracker {
        /**
         * Untyped and null until it is set.
         */
        @JvmField var readingPeriodId: Any? = null
    }

    class EventTime(val periodId: MediaPeriodId?, val realtimeMs: Long)

    /** The listeners told of each event, until released. */
    @JvmField val listeners = ListenerSet()

    /**
     * An event time with no period id.
     */
    fun currentEventTime() = createEventTime(null)

    class ListenerSet {
        /**
         * Starts false; release only sets it, and nothing here resets it.
         */
        var released = false

        fun release() {
            released = true
        }
    }
}
