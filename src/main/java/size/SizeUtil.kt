/*
 * Unpacks a Long into a SizeF, so 0x0000000A00000014 gives width 10 and height 20.
 */
package size

import android.util.SizeF

object SizeUtil {
    /** A size packed as width (high 32 bits) and height (low). */
    fun unpack(packed: Long) = SizeF((packed shr 32).toInt().toFloat(), packed.toInt().toFloat())
}
