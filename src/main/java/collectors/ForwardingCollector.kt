/*
 * Routes each flow value to an animation, a callback or a change-only collector, chosen by kind.
 */
package collectors

import anim.AnimatedValue
import app.ui.props.RefForwardingCollector
import coroutines.Scope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hands each value on. Kind 2 starts a move of the AnimatedValue [first] to it in the scope [second]; kind 6
 * gives it to the function [second]; kind 8 passes only changes on to the collector [second], the last value
 * kept in [first].
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCollector(private val first: Any?, @JvmField val kind: Int, private val second: Any?) : FlowCollector<Any?> {
    /**
     * Built only for kind 8, where first must be an ObjectRef and second a FlowCollector.
     */
    private val changes = if (kind == 8) RefForwardingCollector(first as Ref.ObjectRef<Any?>, 8, second as FlowCollector<Any?>) else null

    override suspend fun emit(value: Any?) {
        when (kind) {
            // launch returns at once, so emit does not wait for the animation, and each value
            // starts an animation of its own.
            2 -> (second as Scope).launch { (first as AnimatedValue).animateTo(value as Float) }
            6 -> (second as Function1<Any?, Any?>).invoke(value)
            else -> changes!!.emit(value)
        }
    }
}
