/*
 * Wraps Kotlin's check and require for Java callers.
 */
package ee

/** State checks. */
object Preconditions {
    /** Throws IllegalStateException unless the state holds. */
    @JvmStatic
    fun A(state: Boolean) {
        check(state)
    }

    /** Throws IllegalArgumentException(message) unless the condition holds. */
    @JvmStatic
    fun n(message: String, condition: Boolean) {
        require(condition) { message }
    }

    /**
     * Compares primitive floats with ==, so NaN equals nothing and 0f equals -0f.
     */
    @JvmStatic
    fun K(a: Float, b: Float) = a == b
}
