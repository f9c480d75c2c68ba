package sa

/** A function. */
interface k_2 {
    fun apply(input: Any?): Any?
}
