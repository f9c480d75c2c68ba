/*
 * Collects a flow in one of two modes chosen by kind; store, scope and target are cast to what
 * that kind needs.
 */
package app.flow

import continuation.runBlock
import coroutines.Scope
import interactions.PressInteraction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import material.InteractionTracker

/**
 * Kind 0 runs the block [target] on each value in [scope], cancelling the run before, whose job it keeps in the
 * Ref.ObjectRef [store]. Kind 1 keeps the presses still down in the list [store] and shows the newest on the
 * InteractionTracker [target].
 */
@Suppress("UNCHECKED_CAST")
class CollectingHandler(private val store: Any?, private val scope: Scope?, private val target: Any?, @JvmField val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // Cancelling the previous job first means only the block for the newest value keeps
            // running.
            val latest = store as Ref.ObjectRef<Any?>
            (latest.element as Job?)?.cancel()
            // UNDISPATCHED starts the block inside this call, running it until it first suspends.
            latest.element = scope!!.launch(start = CoroutineStart.UNDISPATCHED) { runBlock(target as Function2<Any?, Any?, Any?>, value) }
            return
        }
        // Release and Cancel remove the press they end; any other value is added. Press A, press
        // B, release B leaves [A], so A is shown; an empty list hands null.
        val presses = store as ArrayList<Any?>
        when (value) {
            is PressInteraction.Release -> presses.remove(value.press)
            is PressInteraction.Cancel -> presses.remove(value.press)
            else -> presses.add(value)
        }
        (target as InteractionTracker).handleInteraction(presses.lastOrNull(), scope)
    }
}
