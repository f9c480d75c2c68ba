/*
 * A Runnable that calls the function held in the handler's second slot with arg, for kinds 6 and
 * 12.
 */
package tasks

import compat.CompositeHandler

/** Hands an update (kind 6) or a result (kind 12) to the callback in its handler's second slot, on the handler's thread. */
class DispatchTask(private val receiver: CompositeHandler, private val kind: Int, private val arg: Any) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val callback = receiver.second as (Any) -> Unit
        when (kind) {
            // Other kinds do nothing.
            6, 12 -> callback(arg)
        }
    }
}
