package s8

import android.support.v4.media.MediaMetadataCompat

/** Gives the media session the metadata of the player's current item. */
interface d_2 {
    fun e(player: l8.m0_2): MediaMetadataCompat
}
