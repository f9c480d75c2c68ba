/*
 * Adapts a channel to ValueFlow. consumeAsFlow allows one collection and cancels the channel when
 * it ends. receiveAsFlow lets several collectors share the messages, with each message going to
 * only one of them.
 */
package flows

import channels.BufferedMessageChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The messages of a channel; when consume is set, one collection takes them all and cancels the channel after. */
class ChannelReceivingFlow(channel: BufferedMessageChannel?, consume: Boolean) : ValueFlow {
    private val flow = ValueFlow(if (consume) channel!!.consumeAsFlow() else channel!!.receiveAsFlow())

    override fun collect(collector: FlowCollector<Any?>, cont: Continuation<Any?>): Any? = flow.collect(collector, cont)
}
