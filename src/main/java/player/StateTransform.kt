/*
 * Wraps a function, and transform passes a state to it and returns its result.
 */
package player

/** Turns a state into the next one. */
class StateTransform(private val next: (Any?) -> Any?) {
    fun transform(state: Any?) = next(state)
}
