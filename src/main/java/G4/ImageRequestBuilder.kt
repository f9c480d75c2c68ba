/*
 * Fields set one by one are gathered into an immutable request when a is called.
 */
package G4

import android.content.Context

/** Builds an image request: c the address, f the headers, d the target, k and l the placeholder and error images. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var f: Any? = null
    @JvmField var d: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m_2: Int = 0

    /**
     * Reads c, f and d at call time; an f that is not a Map, or a d that is not a ClassRef, throws
     * ClassCastException.
     */
    fun a() = ImageRequest(c, f as Map<*, *>?, d as saveable.ClassRef?)
}

class ImageRequest(@JvmField val data: Any?, @JvmField val headers: Map<*, *>?, @JvmField val target: saveable.ClassRef?)
