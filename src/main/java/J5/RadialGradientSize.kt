/*
 * Base for radial sizes; s casts a media item's tag and throws if the tag has another type.
 */
package J5

open class RadialGradientSize {
    companion object {
        /** The audio item holder that the media item carries as its tag. */
        @JvmStatic
        fun s(item: l8.MediaItem): d5.AudioItemHolder = item.tag as d5.AudioItemHolder
    }
}
