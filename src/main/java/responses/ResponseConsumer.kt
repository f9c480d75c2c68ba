/*
 * Forwards each batch of responses straight to the sink lambda it was built with.
 */
package responses

import android.util.LongSparseArray

/** Takes the responses of a batch of requests, by request id. */
class ResponseConsumer(private val sink: (LongSparseArray<*>) -> Unit) {
    fun accept(responses: LongSparseArray<*>) = sink(responses)
}
