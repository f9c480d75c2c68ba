package drawing

import android.graphics.PointF

/**
 * A laid out element: packedSize is its width (high 32 bits) and height (low), left and top its place in the window;
 * hasBounds is false while it is not attached.
 */
class Placeable(@JvmField val packedSize: Long, private val left: Float, private val top: Float, @JvmField val hasBounds: Boolean = true) {
    /** The window position of a local offset, packed as float bits: x high, y low. */
    fun offsetAt(local: Long) = PointF(left + Float.fromBits((local ushr 32).toInt()), top + Float.fromBits(local.toInt()))
}
