/*
 * Finds the first direct child of a view that is a SlotView with the given name, scanning in child
 * order, or returns null; also scales dp to pixels by the system density, so 8 at density 2 gives
 * 16.
 */
package o4

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView

object a_2 {
    /** The child slot of [view] named [slotName], or null. */
    @JvmStatic
    fun B(view: ExpoComposeView, slotName: String): SlotView? =
        (0 until view.childCount).map(view::getChildAt).firstOrNull { it is SlotView && it.slotName == slotName } as SlotView?

    /** Density-independent pixels to pixels. */
    @JvmStatic
    fun T(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}
