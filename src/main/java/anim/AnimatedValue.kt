/*
 * Holds a float in Compose snapshot state, so readers of value see each change. snapTo writes at
 * once; animateTo does the same under a mutex, so moves made together land one after another, in
 * the order they take the lock. The companion's animateTo is the entry point that takes a
 * continuation.
 */
package anim

import androidx.compose.runtime.mutableFloatStateOf
import continuation.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A float in snapshot state that moves to its targets one at a time. The frames of the motion are left to the
 * renderer, which is not part of this project: a move lands on its target at once.
 */
class AnimatedValue(initial: Float) {
    private val state = mutableFloatStateOf(initial)
    private val mutex = Mutex()

    val value: Float
        get() = state.floatValue

    fun snapTo(target: Float) {
        state.floatValue = target
    }

    suspend fun animateTo(target: Float) = mutex.withLock { snapTo(target) }

    /**
     * A null value throws NullPointerException once the call runs.
     */
    companion object {
        /** The bits of [mask] mark the arguments left at their defaults: spec, listener. */
        fun animateTo(value: AnimatedValue?, target: Float, spec: Any?, listener: Any?, cont: Continuation<Any?>, mask: Int): Any? =
            suspendCall(cont) { value!!.animateTo(target) }
    }
}
