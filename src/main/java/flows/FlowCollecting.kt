/*
 * collectLatest cancels the block still running for the previous value when a new value arrives.
 * It returns once the flow completes and the last block finishes.
 */
package flows

import continuation.runBlock
import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

object FlowCollecting {
    /** Runs [block] on each value, cancelling the run for the value before. */
    fun collectLatest(flow: ValueFlow, block: Function2<Any?, Any?, Any?>, cont: Continuation<Any?>): Any? =
        suspendCall(cont) { flow.asFlow().collectLatest { runBlock(block, it) } }
}
