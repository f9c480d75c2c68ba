package v5

/** A test on a value. */
interface f_2<T> {
    fun apply(value: T): Boolean
}
