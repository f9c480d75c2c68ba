/*
 * Exposes kotlinx NonCancellable, a job that cannot be cancelled, as a plain CoroutineContext.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

class NonCancellableJob private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext = NonCancellable
    }
}
