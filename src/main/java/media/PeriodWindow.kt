/*
 * A reusable mutable holder that Timeline.getPeriodByUid fills in and returns.
 */
package media

/** A period of a timeline: its window's index and where it starts in that window. */
class PeriodWindow {
    @JvmField var windowIndex = 0
    @JvmField var positionInWindowUs = 0L
}
