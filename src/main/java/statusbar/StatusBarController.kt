package statusbar

import android.app.Activity
import androidx.core.view.K0_2

/** Styles the status bar of the current activity, if there is one. */
class StatusBarController(@JvmField val activity: () -> Activity?) {
    fun getInsetsController(): K0_2? = activity()?.window?.let { K0_2(it) }
}
