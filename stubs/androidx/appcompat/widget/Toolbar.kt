// Stand-in for AndroidX AppCompat's Toolbar: a plain view group that knows whether its overflow menu shows.
package androidx.appcompat.widget

import android.content.Context
import android.widget.FrameLayout

open class Toolbar(context: Context) : FrameLayout(context) {
    private var overflowShowing = false

    /** The menu providers of the toolbar's menu host. */
    @JvmField val G = w2.MenuHostHelper()

    /** The listener told of menu item clicks. */
    @JvmField var I: Any? = null

    /**
     * Here it only sets the flag and always returns true; AppCompat's Toolbar shows the overflow
     * popup and returns false when it has no menu view.
     */
    fun showOverflowMenu(): Boolean {
        overflowShowing = true
        return true
    }

    /** Whether the overflow menu shows. */
    fun o(): Boolean = overflowShowing
}
