/*
 * Runs compiled suspend lambdas by hand and bridges them to methods that take a continuation
 * argument.
 */
package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import results.ResultChecks

/**
 * A compiled suspend lambda: create rebuilds it for one run, and invokeSuspend runs its body up to the next
 * suspension. A resume hands the raw value, or a [ResultChecks.Failure], to invokeSuspend, and a finished body
 * resumes its completion.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * Blocks share their completion's context, and a block without a completion throws here.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * Subclasses that support fresh runs must override this, because the default throws.
     */
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // Walks up the chain of nested blocks in a loop instead of recursing, so deep chains use
        // constant stack.
        var block = this
        var value: Any? = result.getOrElse { ResultChecks.Failure(it) }
        while (true) {
            val next = block.completion!!
            value = try {
                // A suspended block returns at once, and its later resume enters this loop again.
                block.invokeSuspend(value).also { if (it === COROUTINE_SUSPENDED) return }
            } catch (t: Throwable) {
                // A thrown error becomes a Failure that is passed to the next block instead of
                // being thrown here.
                ResultChecks.Failure(t)
            }
            // The first completion that is not a SuspendBlock gets a real Result, and the loop
            // ends.
            if (next !is SuspendBlock) {
                next.resumeWith(if (value is ResultChecks.Failure) Result.failure(value.exception) else Result.success(value))
                return
            }
            block = next
        }
    }
}

/** Runs a suspend [block] for a method that takes its continuation: its value, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun suspendCall(cont: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

/** Calls a compiled suspend lambda of one parameter from suspend code. */
suspend fun runBlock(block: Function2<Any?, Any?, Any?>, param: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(param, it) }
