package selectors

import functions.Action
import state.ObservedValue

/** Reads the state's value in the current snapshot. */
class StateSelector(private val state: ObservedValue?, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? = state!!.value
}
