/*
 * Every collect reruns the hook before collecting upstream again. If the hook throws, upstream is
 * not collected, and with a consuming upstream only the first collection can succeed.
 */
package flows

import continuation.runBlock
import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import lambdas.FlagLambda

/** Runs [hook] with the collector as each collection starts, then collects [upstream]. */
class StartHookFlow(private val upstream: ChannelReceivingFlow, private val hook: FlagLambda) : ValueFlow {
    override fun collect(collector: FlowCollector<Any?>, cont: Continuation<Any?>): Any? = suspendCall(cont) {
        runBlock(hook, collector)
        upstream.asFlow().collect(collector)
    }
}
