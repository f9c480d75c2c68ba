/*
 * Plain holders for a media item: its id, its metadata and the request that may carry its URI,
 * plus the set of player commands a controller may send. All metadata fields are mutable and start
 * unset, so a caller fills in only what it knows.
 */
package app.mediacommon

import android.net.Uri
import android.os.Bundle
import android.util.SparseBooleanArray
import l8.FlagSet

/** A media item: its id, metadata and request. */
class MediaEntry(@JvmField val mediaId: String, @JvmField val metadata: MediaMetadataInfo, @JvmField val requestInfo: RequestInfo)

class RequestInfo(@JvmField val mediaUri: Uri?)

class MediaMetadataInfo {
    @JvmField var extras: Bundle? = null
    @JvmField var title: CharSequence? = null
    @JvmField var subtitle: CharSequence? = null
    /**
     * Starts as an empty list and not null, and each instance gets its own, so commands can be
     * added straight away.
     */
    @JvmField var supportedCommands = ArrayList<String>()
    /**
     * A boxed Int, so that unset (null) differs from every real value, 0 included.
     */
    @JvmField var mediaType: Int? = null
    @JvmField var folderType: Int? = null
    @JvmField var displayTitle: CharSequence? = null
    @JvmField var artist: CharSequence? = null
    @JvmField var writer: CharSequence? = null
    @JvmField var composer: CharSequence? = null
    @JvmField var albumTitle: CharSequence? = null
    @JvmField var albumArtist: CharSequence? = null
    @JvmField var description: CharSequence? = null
    @JvmField var artworkUri: Uri? = null
}

/** The player commands a controller may send. */
class PlayerCommandSet(flags: FlagSet) : J2.PlayerCommands(flags) {
    companion object {
        /**
         * Built over an empty SparseBooleanArray, so no command is set.
         */
        @JvmField val EMPTY = PlayerCommandSet(FlagSet(SparseBooleanArray()))
    }
}
