/*
 * Looks up a composition local's value by key through one method.
 */
package runtime

/** Reads the value that a composition local provides. */
interface CompositionLocalScope {
    fun consume(key: Any?): Any?
}
