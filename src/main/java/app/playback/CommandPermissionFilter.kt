/*
 * Lets every player command through by returning true for any player and any command name.
 */
package app.playback

import app.media.callback.CommandFilter
import l8.PlayerEngine

class CommandPermissionFilter(val session: PlaybackSession) : CommandFilter {

    override fun allowCommand(player: PlayerEngine, command: String): Boolean {
        return true
    }
}
