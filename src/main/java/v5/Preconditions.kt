/*
 * Wraps Kotlin's check, throwing IllegalStateException when the condition is false.
 */
package v5

object Preconditions {
    /** Throws IllegalStateException unless the condition holds. */
    @JvmStatic
    fun e(condition: Boolean) = check(condition)
}
