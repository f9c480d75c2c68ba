/*
 * Delivers one outcome to the caller, whether the outcome or getResult comes first. end records
 * the outcome under the lock and resumes delegate only if getResult has already returned
 * COROUTINE_SUSPENDED. Otherwise getResult hands back the outcome itself, so delegate is never
 * resumed twice.
 */
package coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * A wait that ends once, by [resume] or [cancel]; the cancel of the waiting coroutine cancels it too. Read with
 * [getResult] right after the waiter is set up: its value when it has ended, else COROUTINE_SUSPENDED, and
 * [delegate] is resumed when it ends.
 */
class CancellableWaiter(@JvmField val resumeMode: Int, private val delegate: Continuation<Any?>) {
    private var outcome: Result<Any?>? = null
    /**
     * Set by getResult when no outcome exists yet; it tells end that delegate must be resumed.
     */
    private var suspended = false
    private var onCancel: ((Throwable?) -> Unit)? = null

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        // onCancelling fires as the job starts cancelling, and invokeImmediately runs it at once
        // for a job already cancelling. A null cause means normal completion and is ignored; with
        // no Job in the context nothing is registered.
        delegate.context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { if (it != null) cancel(it) }
    }

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        onCancel = handler
    }

    fun resume(value: Any?) {
        end(Result.success(value))
    }

    fun cancel(cause: Throwable?): Boolean {
        // A cause that is not a CancellationException is wrapped, keeping its message and set as
        // the cause.
        val error = cause as? CancellationException ?: CancellationException(cause?.message).also { it.initCause(cause) }
        if (!end(Result.failure(error))) return false
        onCancel?.invoke(cause)
        return true
    }

    fun getResult(): Any? {
        val ended = synchronized(this) {
            outcome ?: run {
                suspended = true
                return COROUTINE_SUSPENDED
            }
        }
        return ended.getOrThrow()
    }

    private fun end(result: Result<Any?>): Boolean {
        val resumeNow = synchronized(this) {
            if (outcome != null) return false
            outcome = result
            suspended
        }
        if (resumeNow) delegate.resumeWith(result)
        return true
    }
}
