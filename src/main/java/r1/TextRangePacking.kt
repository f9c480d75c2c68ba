/*
 * Packs two Int offsets into one Long; start 2 and end 5 give 0x0000000200000005.
 */
package r1

object TextRangePacking {
    /** Start in the high 32 bits, end in the low. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
