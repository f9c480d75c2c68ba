/*
 * Converts both ways between Flow and the continuation form: ValueFlow(flow) collects the flow
 * through suspendCall, and asFlow calls collect from suspendCoroutineUninterceptedOrReturn.
 */
package flows

import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A flow collected from code that hands its continuation. */
fun interface ValueFlow {
    fun collect(collector: FlowCollector<Any?>, cont: Continuation<Any?>): Any?
}

fun ValueFlow(flow: Flow<Any?>): ValueFlow = ValueFlow { collector, cont -> suspendCall(cont) { flow.collect(collector) } }

/**
 * collect's return value goes straight back, so it must be the result or COROUTINE_SUSPENDED.
 */
fun ValueFlow.asFlow(): Flow<Any?> = flow { suspendCoroutineUninterceptedOrReturn<Any?> { collect(this, it) } }
