/*
 * Keeps a text field's interceptor in Compose snapshot state, so reads made in composition or by
 * snapshot observers track its changes. It also bundles a session with its start slot and chain.
 */
package platform

import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicReference
import material.AwaitScope

/** A request to start a text input method. */
class SessionRequest

/** The input session a text field runs its input method in. */
class InputSessionScope

/** The interceptor in force for a text field's input sessions, in snapshot state. */
class InterceptorChain(interceptor: AwaitScope?) {
    private val state = mutableStateOf(interceptor)

    var interceptor: AwaitScope?
        get() = state.value
        set(value) {
            // Writing through the snapshot state notifies every observer that has read
            // interceptor.
            state.value = value
        }
}

/** An input session as an interceptor sees it: the [session] it wraps, the method it started in [started]. */
class InterceptedScope(@JvmField val session: InputSessionScope?, @JvmField val started: AtomicReference<Any?>, @JvmField val chain: InterceptorChain?)
