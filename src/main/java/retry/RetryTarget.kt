/*
 * Holds a suspend action with a scope receiver and runs it with the given kind.
 */
package retry

import kotlinx.coroutines.CoroutineScope

/** Work to run again on request: [action] gets the kind of the request, in the coroutine that runs it. */
class RetryTarget(private val action: suspend CoroutineScope.(Int) -> Unit) {
    suspend fun run(scope: CoroutineScope, kind: Int) = scope.action(kind)
}
