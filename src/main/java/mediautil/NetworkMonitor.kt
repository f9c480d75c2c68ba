/*
 * Keeps the current network type, which starts at 0, and updateNetworkType replaces it. On
 * construction it hands a kind-14 DispatchRunnable holding this monitor and the context to
 * callbackExecutor, which must be an Executor or the cast throws.
 */
package mediautil

import android.content.Context
import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor

/**
 * Follows the network type, from its start on the callback executor; codes as the player's network types
 * (0 unknown, 1 offline, 2 Wi-Fi, ...).
 */
class NetworkMonitor(context: Context, @JvmField val callbackExecutor: Any?) {
    var networkType = 0
        private set

    init {
        (callbackExecutor as Executor).execute(DispatchRunnable(this, 14, context))
    }

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}
