/*
 * Anything whose message receiving can be cancelled with a cause.
 */
package channels

import java.util.concurrent.CancellationException

interface MessageReceiver {
    fun cancel(cause: CancellationException?)
}
