package ee

/** State checks. */
object H_2 {
    /** Throws IllegalStateException unless the state holds. */
    @JvmStatic
    fun A(state: Boolean) {
        check(state)
    }
}
