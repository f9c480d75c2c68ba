/*
 * Holds the CoroutineContext given at construction, and context() returns that same instance.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

/** A collector's coroutine home: the work it hands on runs in its context. */
class FlowCollector(private val context: CoroutineContext) {
    fun context(): CoroutineContext = context
}
