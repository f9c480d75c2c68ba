package sf

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** A suspended caller waiting for one value. */
class k_2(private val continuation: CancellableContinuation<Any?>) {
    fun y(): Boolean = continuation.isActive

    fun g(value: Any?) = continuation.resume(value)
}
