/*
 * Tracks a progressive period's seek table, duration, liveness and data type, and marks it
 * prepared once a seek table exists.
 */
package source

import extractor.SeekTable

/** A period of a progressive stream: it is prepared once its seek table is known, and tells its source of it. */
class ProgressivePeriod(@JvmField val listener: SourceInfo, @JvmField val headerMetadata: Any?, @JvmField val lengthKnown: Boolean) {
    @JvmField var seekTable: SeekTable? = null
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var live = false
    @JvmField var dataType = 1
    @JvmField var prepared = false

    /**
     * Repeat calls change nothing, and while seekTable is still null the period stays unprepared.
     */
    fun maybeFinishPrepare() {
        if (!prepared && seekTable != null) prepared = true
    }
}
