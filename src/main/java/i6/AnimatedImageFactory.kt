/*
 * Holds an image factory's dependencies and checks once, at class load, for an optional decoder
 * class.
 */
package i6

/** Makes animated images: from the backend provider (a), the bitmap factory (b) and the executor (c). */
class AnimatedImageFactory(@JvmField val a: app.clicks.AnimatedBackendSupplier, @JvmField val b: Any?, @JvmField val c: Any?) {
    companion object {
        /** The animated image decoder, when it is on the class path. */
        @JvmField
        var b: Class<*>? = try {
            // If the class is absent, the companion's b stays null; it is separate from the
            // instance field b.
            Class.forName("com.facebook.animated.gif.GifImage")
        } catch (e: ClassNotFoundException) {
            null
        }

        /** A closeable image of a decoded animation. */
        @JvmStatic
        fun a(format: Any?, options: o6.ImageDecodeOptions, image: Any?) = u6.DecodedImage(image, format)
    }
}
