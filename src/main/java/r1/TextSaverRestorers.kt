/*
 * Rebuilds text values from saved lists and Longs; each restorer casts its input to the saved
 * shape and throws ClassCastException when it differs.
 */
package r1

/** The restore halves of the text savers: each turns what was saved back into its value. */
object TextSaverRestorers {
    class Restorer(@JvmField val c: (Any?) -> Any?)

    class UnitRestorer(@JvmField val b: (Any) -> Any?)

    /** A span style, saved as its colour. */
    @JvmField val i = Restorer { SpanStyle(it as Long) }

    /** Annotated ranges, each saved as [item, start, end]. */
    @JvmField val b = Restorer { saved -> (saved as List<*>).map { (it as List<*>).let { e -> AnnotatedRange(e[0], e[1] as Int, e[2] as Int) } } }

    /** A text unit, saved as [value, type]. */
    @JvmField val x = UnitRestorer {
        val saved = it as List<*>
        // The type goes in the high 32 bits and the float's raw bits in the low 32, so 1.0f of
        // type 1 gives 0x000000013F800000.
        D1.TextUnit(((saved[1] as Int).toLong() shl 32) or ((saved[0] as Float).toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
