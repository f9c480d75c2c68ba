/*
 * Iterates a message channel from code that passes continuations by hand.
 */
package channels

import continuation.suspendCall
import kotlin.coroutines.Continuation

class MessageIterator(channel: BufferedMessageChannel?) {
    private val iterator = channel!!.iterator()

    /** True once a message is there, false when the channel is closed. */
    fun hasNext(cont: Continuation<Any?>): Any? = suspendCall(cont) { iterator.hasNext() }

    /**
     * Call this only after hasNext has returned true.
     */
    fun next(): Any? = iterator.next()
}
