/*
 * Runs the initializer once, on the first read of value, then keeps the result.
 */
package Jd

/** A value worked out on first use. */
class LazyValue(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
