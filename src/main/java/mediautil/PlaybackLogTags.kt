/*
 * Holds two log tags and a helper that runs a task on a handler's thread.
 */
package mediautil

import android.os.Handler
import android.os.Looper

object PlaybackLogTags {
    @JvmField val TAG = "ExoPlayerImpl"

    @JvmField val LOG_TAG = "Util"

    /** Runs [runnable] now on the handler's thread, else posts it; false once the handler's thread is gone. */
    @JvmStatic
    fun postOrRun(handler: Handler, runnable: Runnable): Boolean {
        // Checked first, so nothing is posted to a looper whose thread has ended.
        if (!handler.looper.thread.isAlive) return false
        if (handler.looper == Looper.myLooper()) {
            runnable.run()
            return true
        }
        return handler.post(runnable)
    }
}
