/*
 * Keeps the shown item's index in currentItem, whose setter is private so that only c can change
 * it.
 */
package q4

import android.content.Context
import android.widget.FrameLayout

/** A pager of items; r is true while the user may page. */
open class ViewPager(context: Context) : FrameLayout(context) {
    var currentItem = 0
        private set
    @JvmField var r = true

    /** Shows item; smooth scrolls to it. */
    fun c(item: Int, smooth: Boolean) {
        currentItem = item
    }
}
