package selectors

import functions.Action
import androidx.compose.runtime.State

/** Reads the state's value in the current snapshot. */
class StateSelector(private val state: State<*>?, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? = state!!.value
}
