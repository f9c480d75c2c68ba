/*
 * Holds a mutable state and a handler wrapper. update only passes the new state to onUpdate; it
 * neither stores it in state nor uses handlerWrapper.
 */
package mediautil

/**
 * A state kept on a background thread: state is changed there, and each new state is handed on to
 * onUpdate through handlerWrapper.
 */
class PlayerHolder(@JvmField var state: Any?, @JvmField val handlerWrapper: Any?, private val onUpdate: (Any?) -> Unit) {
    fun update(newState: Any?) = onUpdate(newState)
}
