/*
 * Wraps Kotlin's check, which throws IllegalStateException on false.
 */
package checks

object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
