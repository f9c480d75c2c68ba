/*
 * Indexes run from 0 to getCount() minus one, and getTimeUs gives each event's time in
 * microseconds.
 */
package eventtimeline

/** Values that change at given times (microseconds), such as subtitle cues. */
interface EventTimeline {
    /** The index of the first event after timeUs, or -1. */
    fun indexOfTimeUs(timeUs: Long): Int

    fun getTimeUs(index: Int): Long

    fun getValuesForTime(timeUs: Long): List<*>

    fun getCount(): Int
}
