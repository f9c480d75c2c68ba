/*
 * Registers itself for routing changes when made and handles each change with a DispatchRunnable
 * of kind 28.
 */
package app.dispatch

import android.media.AudioRouting
import android.os.Handler
import audioroute.AudioRouteState

/** Follows the routing of an audio output and hands each routed device on to its owner, on handler. */
class AudioRouteMonitor(router: AudioRouting, @JvmField val handler: Any?, @JvmField val owner: Any?) : AudioRouting.OnRoutingChangedListener {
    /** The routing followed. */
    @JvmField var routeState: Any? = AudioRouteState(router)

    init {
        // A null or non-Handler value throws here; callbacks arrive on that handler's thread.
        router.addOnRoutingChangedListener(this, handler as Handler)
    }

    override fun onRoutingChanged(router: AudioRouting) {
        // Runs on the callback's thread at once, not posted.
        DispatchRunnable(this, 28, router).run()
    }
}
