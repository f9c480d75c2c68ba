/*
 * Wraps a Compose int state: update writes it, and composition that reads value recomposes when it
 * changes.
 */
package state

import androidx.compose.runtime.mutableIntStateOf

/** An int state that composition observes. */
class IntState(initial: Int) : StateHolder {
    private val state = mutableIntStateOf(initial)
    val value get() = state.intValue

    fun update(value: Int) {
        state.intValue = value
    }
}
