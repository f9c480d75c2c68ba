/*
 * Closes a resource without letting a close error hide an earlier error.
 */
package closing

import java.io.Closeable

object CloseOps {
    /** Closes [closeable]; while [cause] is thrown, an error of the close is added to it. */
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (t: Throwable) {
                // The close error is attached as suppressed, so cause remains the exception that
                // is thrown.
                cause.addSuppressed(t)
            }
        }
    }
}
