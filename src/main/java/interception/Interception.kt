/*
 * Exposes the standard intercepted(), so callers get the continuation wrapped by its dispatcher.
 */
package interception

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object Interception {
    fun intercepted(cont: Continuation<Any?>): Continuation<Any?> = cont.intercepted()
}
