package app.flow

import continuation.runBlock
import continuation.suspendCall
import geometry.Point
import input.PointerChange
import input.PointerScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import material.TapLambda
import tapping.TapAction

/**
 * Runs a loop over pointer changes that pairs each press with its release, until the stream ends.
 */
object TapGestures {
    /**
     * For each press: runs [onPress] with the press as it goes down, and [onTap] with where it is let go. The
     * bits of [mask] mark the arguments left at their defaults, the double tap and the long press: none here.
     */
    fun detect(scope: PointerScope?, onPress: TapAction, onTap: TapLambda, cont: Continuation<Any?>, mask: Int): Any? = suspendCall(cont) {
        // coroutineScope returns only once the launched onPress blocks have finished.
        coroutineScope {
            while (true) {
                // A null change ends the loop; a change that is not pressed is skipped until a
                // press comes.
                val down = scope!!.awaitChange() ?: break
                if (!down.pressed) continue
                val press = PressSession()
                // UNDISPATCHED lets onPress start at once, before the loop waits for the release.
                launch(start = CoroutineStart.UNDISPATCHED) { runBlock(SuspendLambda(onPress, press, down, null), Unit) }
                // Waits until this pointer's id is let go; other pointers and moves still pressed
                // are skipped.
                var up: PointerChange?
                do up = scope.awaitChange() while (up != null && (up.id != down.id || up.pressed))
                // The stream ended mid-press, so the press is cancelled and tryAwaitRelease
                // returns false.
                if (up == null) {
                    press.cancel()
                    break
                }
                press.release()
                onTap.invoke(Point(up.position))
            }
        }
    }
}
