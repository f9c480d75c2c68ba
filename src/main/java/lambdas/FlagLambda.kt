/*
 * A two-argument suspend block that sets a shared Ref.BooleanRef to true when run, so any code
 * holding the same ref can tell afterwards that the block ran. invoke ignores the collector, makes
 * a copy bound to the completion through create, and runs it at once.
 */
package lambdas

import continuation.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import results.ResultChecks

/** Kind 1: sets the flag, to mark that a collection started. */
class FlagLambda(@JvmField val kind: Int, completion: Continuation<Any?>?, private val flag: Ref.BooleanRef) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = FlagLambda(kind, completion, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, completion: Any?): Any? = (create(completion as Continuation<Any?>?, collector) as FlagLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        flag.element = true
        return Unit
    }
}
