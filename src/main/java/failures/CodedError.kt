/*
 * The code is kept apart from the message and is read back through code().
 */
package failures

/** An error with a code that JavaScript is told. */
open class CodedError(private val code: String, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    fun code() = code
}
