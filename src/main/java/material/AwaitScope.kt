/*
 * Waits through suspendCall on awaitCancellation, which never resumes normally and ends only with
 * a CancellationException when the coroutine is cancelled.
 */
package material

import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

/** An input interceptor that holds its session open until it is cancelled. */
class AwaitScope {
    fun awaitForever(cont: Continuation<Any?>): Any? = suspendCall(cont) { awaitCancellation() }
}
