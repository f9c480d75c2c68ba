/*
 * Implements Lock over a kotlinx Mutex: lock waits through suspendCall until the mutex is held,
 * and unlock releases it for the owner given.
 */
package locks

import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

class MutexLock : Lock {
    @JvmField
    val mutex = Mutex()

    override fun lock(cont: Continuation<Any?>): Any? = suspendCall(cont) { mutex.lock() }

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
