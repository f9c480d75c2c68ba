/*
 * Wraps a cancellable continuation: y reports whether it is still waiting, and g resumes it with a
 * value.
 */
package sf

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** A suspended caller waiting for one value. */
class AwaitingContinuation(private val continuation: CancellableContinuation<Any?>) {
    fun y(): Boolean = continuation.isActive

    fun g(value: Any?) = continuation.resume(value)
}
