/*
 * Wraps a message in an IllegalStateException for the caller to throw.
 */
package A4

object ExceptionFactory {
    @JvmStatic
    fun e(message: String): Throwable = IllegalStateException(message)
}
