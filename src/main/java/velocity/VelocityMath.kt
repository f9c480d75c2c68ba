/*
 * Packs the raw bits of two floats into a Long and reads them back; times scales both halves.
 */
package velocity

/** Two floats packed in a Long, x in the high 32 bits and y in the low ones (velocities and offsets alike). */
object VelocityMath {
    /**
     * The mask keeps y's sign bits out of x's half.
     */
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    fun x(v: Long): Float = Float.fromBits((v shr 32).toInt())

    fun y(v: Long): Float = Float.fromBits(v.toInt())

    fun times(v: Long, f: Float): Long = pack(x(v) * f, y(v) * f)
}
