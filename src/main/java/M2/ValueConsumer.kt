/*
 * A single-method callback that receives one value of type T.
 */
package M2

/** Takes a value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
