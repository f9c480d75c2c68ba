/*
 * An Action whose invoke returns the state's current value; a null state throws.
 */
package selectors

import androidx.compose.runtime.State
import functions.Action

/** Reads the state's value in the current snapshot. */
class StateSelector(private val state: State<*>?, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? = state!!.value
}
