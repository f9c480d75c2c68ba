/*
 * A listener for playback commands (play, pause, skip, seek, prepare and stop), with a filter on
 * which commands it accepts.
 */
package commands

import commandcheck.Command

/** Hears playback requests. */
interface PlaybackCommandListener {
    fun onPauseRequested()

    fun onPlayRequested()

    fun onSkipRequested()

    fun onSeekRequested()

    fun acceptsCommand(command: Command): Boolean

    fun onPrepareRequested()

    fun onSeekBackRequested()

    fun stop()

    fun onSeekToPosition(index: Int, positionMs: Long)
}
