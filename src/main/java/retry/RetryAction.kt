/*
 * A suspend function object that, invoked in a scope, runs its RetryTarget in that scope with the
 * stored kind.
 */
package retry

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [target] with [kind] in the scope it is launched in; the continuation slot stays null. */
class RetryAction(
    private val target: RetryTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.run(scope, kind)
}
