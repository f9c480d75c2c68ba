/*
 * Delivers a message by calling its target and then flagging the message as delivered.
 */
package l8

/** A message could not be delivered. */
class DeliveryException(cause: Throwable) : Exception(cause)

/** Handles a player message. */
fun interface MessageTarget {
    @Throws(DeliveryException::class)
    fun handleMessage(type: Int, payload: Any?)
}

/** A player message: its target, type and payload; delivered tells that it reached the target. */
class DeliveryMessage(@JvmField val target: MessageTarget, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var delivered = false
}

/** Delivers player messages. */
class MessageDelivery {
    companion object {
        @JvmStatic
        @Throws(DeliveryException::class)
        fun deliver(message: DeliveryMessage) {
            message.target.handleMessage(message.type, message.payload)
            // Reached only if handleMessage returns; if it throws, delivered stays false and the
            // exception reaches the caller.
            message.delivered = true
        }
    }
}
