/*
 * Builds a fresh insets controller from the current activity's window on each call, or returns
 * null when there is no activity or window.
 */
package statusbar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Styles the status bar of the current activity, if there is one. */
class StatusBarController(@JvmField val activity: () -> Activity?) {
    fun getInsetsController(): WindowInsetsControllerCompat? = activity()?.window?.let { WindowInsetsControllerCompat(it) }
}
