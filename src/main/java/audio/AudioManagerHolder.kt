/*
 * Shares one AudioManager, which is null until something sets it.
 */
package audio

import android.media.AudioManager

/** The audio manager, once a background thread has fetched it. */
object AudioManagerHolder {
    @JvmField var audioManager: AudioManager? = null
}
