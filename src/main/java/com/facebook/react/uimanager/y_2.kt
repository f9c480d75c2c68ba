/*
 * Java-callable shortcuts for small lists, clamping, ranges and reading a completed future.
 */
package com.facebook.react.uimanager

object y_2 {
    /**
     * The list writes through to the array and cannot grow.
     */
    @JvmStatic
    fun <E> T(items: Array<out E>): List<E> = items.asList()

    @JvmStatic
    fun T(a: Any?, b: Any?): List<Any?> = listOf(a, b)

    @JvmStatic
    fun T(a: Any?, b: Any?, c: Any?): List<Any?> = listOf(a, b, c)

    @JvmStatic
    fun <E> S(item: E): List<E> = listOf(item)

    @JvmStatic
    fun s(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * The range excludes to, so E0(2, 5) is 2, 3, 4.
     */
    @JvmStatic
    fun E0(from: Int, to: Int): IntRange = from until to

    /** The value of a future that is done, waiting through interrupts. */
    @JvmStatic
    @Throws(java.util.concurrent.ExecutionException::class)
    fun F(future: java.util.concurrent.Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        var interrupted = false
        try {
            // An interrupt is retried rather than thrown, and the flag is set again in finally so
            // callers still see it.
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
