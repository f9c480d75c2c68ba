/*
 * Wraps an unlimited coroutine channel, so sends never wait for room, and exposes it as a
 * MessageReceiver.
 */
package channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

/** An unbounded channel of messages. */
class BufferedMessageChannel private constructor(@JvmField val channel: Channel<Any?>) : Channel<Any?> by channel, MessageReceiver {
    constructor() : this(Channel(Channel.UNLIMITED))

    override fun cancel(cause: CancellationException?) = channel.cancel(cause)
}
