/*
 * Waits on a Job through suspendCall: a Deferred's await returns its value or rethrows its
 * failure, and any other job is joined.
 */
package coroutines

import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** A job to wait for: a Deferred's await, which fails as it failed, else the job's join. */
class Awaitable(@JvmField val job: Job) {
    fun await(cont: Continuation<Any?>): Any? = suspendCall(cont) { if (job is Deferred<*>) job.await() else job.join() }
}
