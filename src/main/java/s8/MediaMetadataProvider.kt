/*
 * One-method contract turning a player engine into MediaMetadataCompat for the session.
 */
package s8

import android.support.v4.media.MediaMetadataCompat

/** Gives the media session the metadata of the player's current item. */
interface MediaMetadataProvider {
    fun e(player: l8.PlayerEngine): MediaMetadataCompat
}
