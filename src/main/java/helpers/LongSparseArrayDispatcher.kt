/*
 * Hands the whole LongSparseArray to the consumer in one call and returns what accept returns.
 */
package helpers

import android.util.LongSparseArray
import responses.ResponseConsumer

object LongSparseArrayDispatcher {
    @JvmStatic
    fun deliver(consumer: ResponseConsumer, responses: LongSparseArray<*>) = consumer.accept(responses)
}
