/*
 * Combines two coroutine contexts, with the right one's elements winning when keys clash.
 */
package contexts

import kotlin.coroutines.CoroutineContext

object ContextMath {
    fun plus(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
}
