/*
 * Exposes Dispatchers.IO as a static CoroutineContext on a class that cannot be instantiated.
 */
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class IoScheduler private constructor() {
    companion object {
        @JvmField
        val INSTANCE: CoroutineContext = Dispatchers.IO
    }
}
