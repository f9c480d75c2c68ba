/*
 * Offers two coroutine scopes, each created on first use: one on the default pool and one on the
 * main thread.
 */
package host

import android.os.Handler
import android.os.Looper
import app.context.ConversionContext
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/** The module host's context, that runtimes and conversions belong to. */
open class HostContext : ConversionContext {
    /** The scope of the module's work off the main thread. */
    val backgroundScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** The scope of the module's work on the main thread. */
    val mainScope: CoroutineScope by lazy {
        val main = Handler(Looper.getMainLooper())
        // Work is posted even when already on the main thread, so it queues behind pending
        // messages. Each scope's SupervisorJob keeps one child's failure from cancelling the
        // others.
        CoroutineScope(SupervisorJob() + Executor { main.post(it) }.asCoroutineDispatcher())
    }
}
