/*
 * Launches a suspending block in a given scope and returns its Job, so the caller can cancel or
 * join it.
 */
package sf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /** Starts block in scope. */
    @JvmStatic
    fun d(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }
}
