/*
 * Provides one shared default AudioCapabilities instance and a listener that keeps the device most
 * recently reported by audio routing.
 */
package V2

import android.media.AudioDeviceInfo
import android.media.AudioRouting

/** The default audio capabilities. */
class AudioCapabilities {
    companion object {
        /**
         * Created once, when the companion is first used.
         */
        @JvmField val a = AudioCapabilities()
    }
}

/** Keeps the device an audio track is routed to (a) for its holder. */
class AudioRoutingListener(@JvmField val b: app.dispatch.MultiHolder) : AudioRouting.OnRoutingChangedListener {
    /**
     * Null until the first routing change. After that it holds the latest routedDevice, which can
     * itself be null.
     */
    @JvmField var a: AudioDeviceInfo? = null

    override fun onRoutingChanged(router: AudioRouting) {
        a = router.routedDevice
    }
}
