package audioroute

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/** A route: the routed device's type and channel counts, with the attributes played through it. */
class AudioRoute(val deviceType: Int, val channelCounts: List<Int>, val attributes: AudioAttributes?)

object AudioRouteFactory {
    @JvmStatic
    fun create(context: Context, attributes: AudioAttributes?, device: AudioDeviceInfo): AudioRoute =
        AudioRoute(device.type, device.channelCounts.toList(), attributes)
}
