/*
 * Thin static wrappers over android.util.Log for warnings and errors, plus a helper whose signal
 * calls its base class's open and a callback taking a finished future.
 */
package app.util

import android.util.Log

/** The media log. */
object LogUtil {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        // With a null error only the message is logged.
        Log.e(tag, message, error)
    }
}

/** Opens once the result is in, waking whoever waits for it. */
class AudioFocusHelper : mediautil.AudioFocusHelper() {
    fun signal() = open()
}

/** Does something with a finished future. */
fun interface ResultConsumer {
    fun accept(future: app.concurrent.CancelableFuture)
}
