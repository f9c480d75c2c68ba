/*
 * Holds a source's duration, seekability and liveness, readable by anyone but changed only through
 * onSourceInfoRefreshed.
 */
package source

/** What a progressive source knows of its stream, from its period. */
class SourceInfo {
    var durationUs = -9223372036854775807L
        private set
    var isSeekable = false
        private set
    var isLive = false
        private set

    /**
     * Overwrites all three values at once.
     */
    fun onSourceInfoRefreshed(durationUs: Long, seekable: Boolean, live: Boolean) {
        this.durationUs = durationUs
        isSeekable = seekable
        isLive = live
    }
}
