/*
 * Holds the plain data of a legacy media session: its implementation and queue, the holder of its
 * platform token, and the fields of a media description and a queue item. MetadataKeys gives the
 * fallback metadata keys in order of preference.
 */
package app.compat

import android.graphics.Bitmap
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle

/** A legacy media session: its implementation and queue. */
class SessionCompat(@JvmField val impl: Any?) {
    /**
     * Null until set.
     */
    @JvmField var queue: List<*>? = null
}

/**
 * Reaches the session's platform token through tokenHolder.
 */
class SessionCompatImpl(@JvmField val tokenHolder: TokenHolder)

class TokenHolder(@JvmField val token: MediaSession.Token?)

class MediaDescriptionInfo(
    @JvmField val mediaId: String?,
    @JvmField val title: CharSequence?,
    @JvmField val subtitle: CharSequence?,
    @JvmField val description: CharSequence?,
    @JvmField val icon: Bitmap?,
    @JvmField val iconUri: Uri?,
    @JvmField val extras: Bundle?,
    @JvmField val mediaUri: Uri?,
)

class QueueItemInfo(@JvmField val item: Any?, @JvmField val description: MediaDescriptionInfo, @JvmField val queueId: Long)

/**
 * The keys are the platform's android.media.metadata strings, equal to MediaMetadata's key
 * constants.
 */
object MetadataKeys {
    /** The texts a description is made of when there is no display title, in order. */
    @JvmField val PREFERRED_DESCRIPTION_ORDER = arrayOf(
        "android.media.metadata.TITLE", "android.media.metadata.ARTIST", "android.media.metadata.ALBUM",
        "android.media.metadata.ALBUM_ARTIST", "android.media.metadata.WRITER", "android.media.metadata.AUTHOR",
        "android.media.metadata.COMPOSER",
    )
}
