package audioroute

import android.media.AudioRouting

/** The routing of an audio output that is followed. */
class AudioRouteState(@JvmField val router: AudioRouting)
