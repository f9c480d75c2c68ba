/*
 * A two-argument suspend block that closes its reply when run. invoke ignores the scope, makes a
 * fresh copy bound to the given completion through create, and runs that copy's invokeSuspend at
 * once, which closes the reply and returns Unit.
 */
package lambdas

import continuation.SuspendBlock
import kotlin.coroutines.Continuation
import net.HttpReply
import results.ResultChecks

/** Kind 3: closes the reply. */
class CloseLambda(@JvmField val kind: Int, completion: Continuation<Any?>?, private val reply: HttpReply) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = CloseLambda(kind, completion, reply)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (create(completion as Continuation<Any?>?, scope) as CloseLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        reply.close()
        return Unit
    }
}
