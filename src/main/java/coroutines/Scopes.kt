/*
 * Entry points that take an explicit continuation. coroutineScope waits for every child, cancels
 * the rest on a failure and rethrows it. withContext also waits for the block and its children,
 * but runs them in the merged context.
 */
package coroutines

import continuation.runBlock
import continuation.suspendCall
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import lambdas.CloseLambda
import mutating.MutateTask

object Scopes {
    /**
     * scope!! throws NullPointerException on a null scope before any cancel happens.
     */
    fun cancel(scope: Scope?, cause: CancellationException?) = scope!!.cancel(cause)

    /** Runs [block] in a scope of its own that ends when all it started has ended. */
    fun runScoped(block: MutateTask, cont: Continuation<Any?>): Any? = suspendCall(cont) { coroutineScope { runBlock(block, this) } }

    fun runWithContext(context: CoroutineContext, block: CloseLambda, cont: Continuation<Any?>): Any? =
        suspendCall(cont) { withContext(context) { runBlock(block, this) } }
}
