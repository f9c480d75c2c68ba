package M2

/** Takes a value. */
fun interface k_2<T> {
    fun accept(value: T)
}
