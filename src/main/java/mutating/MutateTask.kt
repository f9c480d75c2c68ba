/*
 * Runs a two-argument block with a session while holding a kotlinx Mutex, so only one such block
 * runs at a time. invoke makes a fresh task bound to its completion through create and starts it.
 */
package mutating

import continuation.SuspendBlock
import continuation.runBlock
import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock
import locks.MutexLock
import mutexes.MutatePriority
import results.ResultChecks

/** Runs [block] with [session] while it holds [mutex], so that one mutation runs at a time. */
class MutateTask(
    @JvmField val priority: MutatePriority?,
    private val mutex: MutexLock,
    private val block: Function2<Any?, Any?, Any?>,
    private val session: Any?,
    completion: Continuation<Any?>? = null,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after it, so later calls to invokeSuspend take the early
     * return.
     */
    private var label = 0

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = MutateTask(priority, mutex, block, session, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (create(completion as Continuation<Any?>?, scope) as MutateTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // With label 1, the value handed to invokeSuspend is returned as it is.
        if (label != 0) return result
        label = 1
        // withLock releases the mutex even when the block throws, so a failed block never leaves
        // it held.
        return suspendCall(this) { mutex.mutex.withLock { runBlock(block, session) } }
    }
}
