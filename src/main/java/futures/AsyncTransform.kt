/*
 * Declares one step of a future chain: a value goes in and a CancelableFuture comes out.
 */
package futures

/** Turns a value into a future. */
interface AsyncTransform {
    fun apply(value: Any?): CancelableFuture
}
