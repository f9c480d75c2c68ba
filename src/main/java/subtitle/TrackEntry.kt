/*
 * Defines a subtitle track entry, cue samples with derived end times, and timed encoded samples.
 */
package subtitle

/** A subtitle track: the events parsed so far, and the output that is sent those from minTimeUs on. */
class TrackEntry(@JvmField val minTimeUs: Long, private val output: (TrackEvent) -> Unit) {
    @JvmField
    val events: MutableList<TrackEvent> = ArrayList()

    /**
     * Passes the event straight to output; it is not added to events here.
     */
    fun emit(event: TrackEvent) = output(event)
}

/** Cues that show from startTimeUs for durationUs. */
class CueSample(@JvmField val cues: List<*>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long) {
    /**
     * Computed once at construction: a start of 1000000 plus a duration of 500000 gives 1500000.
     */
    @JvmField
    val endTimeUs = startTimeUs + durationUs
}

/** An encoded sample at its time. */
class TrackEvent(@JvmField val timeUs: Long, @JvmField val data: ByteArray)
