/*
 * Runs a suspending loop that tracks the first pressed pointer in PressState and hands its release
 * to PressCallback. The loop stops once the state is inactive when checked, or when awaitChange
 * returns null.
 */
package gestures

import continuation.suspendCall
import input.PointerScope
import kotlin.coroutines.Continuation
import tapping.PressCallback
import tapping.PressState

object GestureLoop {
    /** Follows one pointer from down to up, gesture after gesture, while the state is active and changes come. */
    fun run(scope: PointerScope?, state: PressState, callback: PressCallback, cont: Continuation<Any?>): Any? = suspendCall(cont) {
        while (state.active) {
            val change = scope!!.awaitChange() ?: break
            if (change.pressed) {
                // -1 means no pointer is tracked. Presses of other pointers are ignored until the
                // tracked one lifts, and a repeated press does not move downPosition.
                if (state.pointerId == -1L) {
                    state.pointerId = change.id
                    state.downPosition = change.position
                }
            } else if (change.id == state.pointerId) {
                callback.onRelease(state, change)
                state.pointerId = -1
            }
        }
    }
}
