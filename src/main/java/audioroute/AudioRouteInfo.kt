/*
 * Tracks an audio output's current route, replacing it whole on each change.
 */
package audioroute

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/** What the audio output knows of its route: the routed device and the route that it gives. */
class AudioRouteInfo(@JvmField val context: Context, @JvmField val audioAttributes: AudioAttributes?) {
    @JvmField var routedDevice: AudioDeviceInfo? = null
    /**
     * Null until onRouteChanged first runs, and only that method sets it.
     */
    var route: AudioRoute? = null
        private set

    fun onRouteChanged(newRoute: AudioRoute) {
        route = newRoute
    }
}
