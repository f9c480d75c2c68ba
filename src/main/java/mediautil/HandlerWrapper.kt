/*
 * Posts runnables to the wrapped Android Handler and returns whether the post was queued.
 */
package mediautil

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler) {
    fun post(task: Runnable) = handler.post(task)
}
