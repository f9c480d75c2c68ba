/*
 * Keeps the notification's state for each item in public fields set from outside. The short
 * accessors return those fields unchanged, and the companion forwards actions to events.
 */
package e5

import android.app.PendingIntent
import android.graphics.Bitmap
import com.doublesymmetry.trackplayer.service.MusicService

/**
 * The media notification's state for the current item: title, artist, artwork URL and network
 * headers, the content intent (g), the placeholder icon (m) and the artwork loaded for it.
 */
open class MediaNotificationManager(@JvmField val a: MusicService) {
    /**
     * g and m start null until they are set from outside.
     */
    @JvmField var g: PendingIntent? = null
    @JvmField var m: Bitmap? = null
    @JvmField var title: CharSequence? = null
    @JvmField var artist: CharSequence? = null
    @JvmField var artworkUrl: String? = null
    /**
     * Starts wrapping a null map, so f never returns null even though its h may.
     */
    @JvmField var headers = NetworkHeaders(null)
    /**
     * The companion's d returns this field, which stays null until artwork is loaded.
     */
    @JvmField var artwork: Bitmap? = null

    /** Where the notification's actions go. */
    @JvmField var events: app.playback.SessionHub? = null

    fun g(index: Int?): CharSequence? = title

    fun c(index: Int?): CharSequence? = artist

    fun e(): String? = artworkUrl

    fun f(): NetworkHeaders = headers

    /** The player whose current item it shows. */
    lateinit var b: l8.PlayerEngine

    /** The item as the app set it on the notification, if any. */
    @JvmField var p: d5.AudioItem? = null

    companion object {
        /** A notification action, handed to the session as one taken outside the app. */
        @JvmStatic
        fun b(manager: MediaNotificationManager, action: String?) {
            // With no events set, the call does nothing.
            manager.events?.b(action)
        }

        /** The artwork already loaded for the current item. */
        @JvmStatic
        fun d(notification: MediaNotificationManager): Bitmap? = notification.artwork
    }
}

/**
 * Wraps the headers map; h returns it as given, or null when none were set.
 */
class NetworkHeaders(private val headers: Map<String, String>?) {
    fun h(): Map<String, String>? = headers
}
