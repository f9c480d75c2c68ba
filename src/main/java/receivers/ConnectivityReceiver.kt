/*
 * On every connectivity broadcast, posts a kind 15 DispatchRunnable carrying this receiver and the
 * context onto the monitor's callback executor.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor
import mediautil.NetworkMonitor

/** Hears connectivity changes and has the network type found again on target's executor. */
class ConnectivityReceiver(@JvmField val kind: Int, @JvmField val target: Any?) : BroadcastReceiver() {
    /**
     * target must be a NetworkMonitor whose callbackExecutor is an Executor, or the casts throw.
     */
    override fun onReceive(context: Context, intent: Intent) {
        ((target as NetworkMonitor).callbackExecutor as Executor).execute(DispatchRunnable(this, 15, context))
    }
}
