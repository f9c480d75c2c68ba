/*
 * Builds an audio route from a device and playback attributes.
 */
package audioroute

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/** A route: the routed device's type, with the attributes played through it. */
class AudioRoute(val deviceType: Int, val attributes: AudioAttributes?)

object AudioRouteFactory {
    /**
     * Keeps only the device's type, not the AudioDeviceInfo itself.
     */
    @JvmStatic
    fun create(context: Context, attributes: AudioAttributes?, device: AudioDeviceInfo): AudioRoute =
        AudioRoute(device.type, attributes)
}
