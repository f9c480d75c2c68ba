/*
 * Computes a layout's bounds from the calculator's bounds, or from its whole size, offset by the
 * layout's left and top.
 */
package viewing

import functions.Action
import geometry.Bounds
import layout.LayoutHandle
import layoutcalc.BoundsCalculator

/** The bounds to show in the viewport's coordinates, or null while the layout is detached. */
class BoundsProvider(private val node: VisibilityNode, private val layout: LayoutHandle?, private val calculator: BoundsCalculator?) : Action {
    override fun invoke(): Any? {
        val at = layout ?: return null
        val local = calculator?.bounds() ?: Bounds(0f, 0f, at.width, at.height)
        // Local bounds (0,0,100,50) at left 10 and top 20 give (10,20,110,70).
        return Bounds(local.left + at.left, local.top + at.top, local.right + at.left, local.bottom + at.top)
    }
}
