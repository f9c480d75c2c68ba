package app.playback

import app.media.callback.CommandFilter
import l8.m0_2

class CommandPermissionFilter(val session: PlaybackSession) : CommandFilter {

    /**
     * Allows every command, whatever the player or command.
     */
    override fun allowCommand(player: m0_2, command: String): Boolean {
        return true
    }
}
