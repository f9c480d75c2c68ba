package V2

import android.media.AudioDeviceInfo
import android.media.AudioRouting

/** The default audio capabilities. */
class H_2 {
    companion object {
        @JvmField val a = H_2()
    }
}

/** Keeps the device an audio track is routed to (a) for its holder. */
class u_2(@JvmField val b: app.dispatch.MultiHolder) : AudioRouting.OnRoutingChangedListener {
    @JvmField var a: AudioDeviceInfo? = null

    override fun onRoutingChanged(router: AudioRouting) {
        a = router.routedDevice
    }
}
