/*
 * Connects SNTP time resolution to a DASH source: when the offset is resolved, the callback stores
 * it in the source and then starts one manifest pass.
 */
package T8

/** Called back by the SNTP client for the DASH source a. */
class DashSntpCallback(@JvmField val a: DashSource) {
    /** The offset is resolved: the source takes it and processes its manifest. */
    fun a() {
        // Reads the shared offset while holding the SNTP state's lock, so it cannot be read
        // partway through an update made under that lock.
        a.elapsedRealtimeOffsetMs = synchronized(n9.SntpClientState.i) { n9.SntpClientState.elapsedRealtimeOffsetMs }
        // Runs after the offset is stored, so the manifest pass sees the new value; true is passed
        // as scheduleRefresh.
        a.v(true)
    }
}

/** The DASH media source, as far as the time-offset callback uses it. */
open class DashSource {
    @JvmField var elapsedRealtimeOffsetMs = 0L
    @JvmField var manifestProcessed = 0

    open fun v(scheduleRefresh: Boolean) {
        // The base version only counts passes; subclasses may override v.
        manifestProcessed++
    }
}
