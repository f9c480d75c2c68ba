/*
 * Declares a lock that is taken through an explicit continuation, in continuation-passing form.
 */
package locks

import kotlin.coroutines.Continuation

interface Lock {
    fun lock(cont: Continuation<Any?>): Any?
}
