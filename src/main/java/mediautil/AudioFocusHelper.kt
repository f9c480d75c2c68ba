package mediautil

import android.os.ConditionVariable

/** Opens once the audio manager is ready, waking whoever waits for it. */
open class AudioFocusHelper : ConditionVariable()
