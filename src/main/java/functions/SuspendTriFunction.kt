/*
 * Lets Java code call a two-argument suspend function, passing the continuation as the last
 * argument.
 */
package functions

import kotlin.coroutines.Continuation

/** A suspend function of two parameters, called with its continuation. */
fun interface SuspendTriFunction {
    fun call(a: Any?, b: Any?, cont: Continuation<Any?>): Any?
}
