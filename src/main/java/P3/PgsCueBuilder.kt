/*
 * Mutable state gathered while reading one PGS subtitle sample; every number starts at zero and b
 * starts false.
 */
package P3

/** A PGS cue in the making: palette (a), whether one came (b), plane size (c, d) and place (e, f), bitmap size (g, h)
 * and its run-length data (i). */
class PgsCueBuilder(@JvmField val kind: Int) {
    /**
     * 256 palette slots, indexes 0 to 255, all starting at 0.
     */
    @JvmField val a = IntArray(256)
    @JvmField var b = false
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField val i: Any = M2.ParsableByteArray()
}
