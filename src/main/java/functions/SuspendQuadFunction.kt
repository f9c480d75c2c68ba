/*
 * Lets Java code call a three-argument suspend function by passing the continuation explicitly.
 */
package functions

import kotlin.coroutines.Continuation

/** A suspend function of three parameters, called with its continuation. */
fun interface SuspendQuadFunction {
    fun call(a: Any?, b: Any?, c: Any?, cont: Continuation<Any?>): Any?
}
