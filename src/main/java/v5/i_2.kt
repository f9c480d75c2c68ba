package v5

object i_2 {
    /** Throws IllegalStateException unless the condition holds. */
    @JvmStatic
    fun e(condition: Boolean) = check(condition)
}
