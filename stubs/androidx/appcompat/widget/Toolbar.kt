// Stand-in for AndroidX AppCompat's Toolbar: a plain view group that knows whether its overflow menu shows.
package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout

open class Toolbar(context: Context) : FrameLayout(context) {
    private var overflowShowing = false

    fun showOverflowMenu(): Boolean {
        overflowShowing = true
        return true
    }

    /** Whether the overflow menu shows. */
    fun o(): Boolean = overflowShowing
}
