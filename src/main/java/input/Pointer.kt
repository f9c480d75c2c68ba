/*
 * Queues pointer changes in an unbounded channel, so sending never suspends and a reader takes
 * them in order.
 */
package input

import kotlinx.coroutines.channels.Channel

/** One change of pointer [id]: where it is (packed x and y) and whether it is down. */
class PointerChange(@JvmField val id: Long, @JvmField val position: Long, @JvmField val pressed: Boolean)

/** The pointer changes that reach a component, in order. */
class PointerScope {
    @JvmField
    val changes = Channel<PointerChange>(Channel.UNLIMITED)

    /** The next change, or null once no more come. */
    suspend fun awaitChange(): PointerChange? = changes.receiveCatching().getOrNull()
}
