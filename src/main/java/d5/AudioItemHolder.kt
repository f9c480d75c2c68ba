/*
 * Plain mutable holders. Both holder fields start null, and an AudioItem's album and duration may
 * be null.
 */
package d5

import android.graphics.Bitmap

/** The holder of an audio item, kept as a media item's tag; b is the artwork once loaded. */
class AudioItemHolder {
    @JvmField var b: Bitmap? = null

    /** The audio item. */
    @JvmField var a: AudioItem? = null
}

/** An audio item's album (f) and duration in ms (h). */
class AudioItem(@JvmField val f: String?, @JvmField val h: Long?)
