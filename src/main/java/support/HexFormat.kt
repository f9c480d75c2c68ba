/*
 * Provides a state check without a message and a holder for a declared property's name.
 */
package support

object HexFormat {
    /** Throws IllegalStateException unless [expression] holds. */
    @JvmStatic
    fun check(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

/** A declared property: its name. */
class NamedProperty(@JvmField val name: String)
