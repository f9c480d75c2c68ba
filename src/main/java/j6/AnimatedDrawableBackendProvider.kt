/*
 * Declares the factory call that turns a decoded animated image and target bounds into a backend,
 * and the plain holder it returns, whose util may be null.
 */
package j6

import android.graphics.Rect

/** Makes the backend that draws the frames of an animated image. */
interface AnimatedDrawableBackendProvider {
    fun C(result: h6.AnimatedImageResult, bounds: Rect): AnimatedDrawableBackend
}

/** The backend of one animated image: the shared util, the decoded image, its bounds and the downscale flag. */
class AnimatedDrawableBackend(@JvmField val a: q5.AnimatedDrawableUtil?, @JvmField val b: h6.AnimatedImageResult, @JvmField val c: Rect, @JvmField val d: Boolean)
