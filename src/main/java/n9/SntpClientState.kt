/*
 * Keeps shared SNTP client fields in one singleton, with i as a plain object to synchronize on,
 * and two helpers that write error and warning entries to Android's log.
 */
package n9

import android.util.Log

/** The SNTP client's state, read under lock i (j: the time offset is resolved), and the log. */
object SntpClientState {
    @JvmField val i = Any()
    @JvmField var j = false
    @JvmField var elapsedRealtimeOffsetMs = 0L

    @JvmStatic
    fun q(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun L(tag: String, message: String) {
        Log.w(tag, message)
    }
}
