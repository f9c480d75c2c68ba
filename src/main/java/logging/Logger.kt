/*
 * Writes info-level messages to Android's log under the fixed tag "Logger".
 */
package logging

import android.util.Log

object Logger {
    fun info(message: String) {
        Log.i("Logger", message)
    }
}
