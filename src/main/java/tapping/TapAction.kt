/*
 * A suspend lambda that reports a press to an interaction source: call makes a fresh instance per
 * invocation holding the session and position, and invokeSuspend emits Press, waits for the
 * release, then emits Release or Cancel.
 */
package tapping

import app.flow.PressSession
import continuation.SuspendBlock
import continuation.suspendCall
import functions.SuspendTriFunction
import geometry.Point
import interactions.PressInteraction
import kotlin.coroutines.Continuation
import material.TapTarget
import results.ResultChecks

/** Kind 1, a press handler: sends the press to the interaction's source, then its release or cancel. */
class TapAction(
    private val interaction: PressInteraction?,
    @JvmField val target: TapTarget?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendBlock(3, completion), SuspendTriFunction {
    private var session: PressSession? = null
    private var position: Point? = null
    private var label = 0

    /**
     * A new instance per call keeps concurrent presses from sharing session, position or label.
     */
    override fun call(a: Any?, b: Any?, cont: Continuation<Any?>): Any? {
        val run = TapAction(interaction, target, cont, kind)
        run.session = a as PressSession?
        run.position = b as Point?
        return run.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // Label is 1 once the block has started, so a second invokeSuspend returns Unit instead of
        // emitting the press again.
        if (label != 0) return Unit
        label = 1
        return suspendCall(this) {
            val source = interaction!!.source
            val press = PressInteraction.Press(position!!.position)
            source.emit(press)
            source.emit(if (session!!.tryAwaitRelease()) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        }
    }
}
