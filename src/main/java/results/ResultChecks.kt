/*
 * Rethrows the exception carried by a Failure result; any other result passes silently.
 */
package results

object ResultChecks {
    /** How a failed resume reaches a body. */
    class Failure(@JvmField val exception: Throwable)

    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
