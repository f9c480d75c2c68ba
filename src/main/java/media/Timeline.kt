/*
 * Maps period uids to their start positions and fills a caller's PeriodWindow by uid.
 */
package media

/** The periods of a playlist, by uid, each with its start in its window; one window a period. */
open class Timeline(@JvmField val periods: Map<Any?, Long> = emptyMap()) {
    fun isEmpty() = periods.isEmpty()

    fun getPeriodByUid(uid: Any?, period: PeriodWindow): PeriodWindow {
        // The index is the uid's place in the map's key order. An unknown uid gives -1 here, and
        // getValue on the next line then throws NoSuchElementException.
        period.windowIndex = periods.keys.indexOf(uid)
        period.positionInWindowUs = periods.getValue(uid)
        return period
    }
}
