/*
 * Holds a target value, which value() returns unchanged.
 */
package transition

/** The state content changes to. */
class ValueSource(private val target: Any?) {
    fun value() = target
}
