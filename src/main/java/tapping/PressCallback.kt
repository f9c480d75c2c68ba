/*
 * Decides on release whether a press was a tap by comparing the distance travelled with the
 * detector's slop.
 */
package tapping

import handlers.PressHandler
import input.PointerChange
import velocity.VelocityMath

class PressCallback(private val detector: PressDetector, private val handler: PressHandler?) {
    /** A release within the touch slop of the press is a tap. */
    fun onRelease(state: PressState, change: PointerChange) {
        val dx = VelocityMath.x(change.position) - VelocityMath.x(state.downPosition)
        val dy = VelocityMath.y(change.position) - VelocityMath.y(state.downPosition)
        // The check is inclusive: down at (0,0) and release at (3,4) give distance 5, which is a
        // tap for slop 5.
        if (Math.hypot(dx.toDouble(), dy.toDouble()) <= detector.touchSlop) handler?.onTap(change.position)
    }
}
