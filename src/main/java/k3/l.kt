package k3

/** Makes the track infos of a track group. */
interface l {
    fun c(p0: Int, p1: J2.q0_2, p2: IntArray): ta.x0_2<*>
}

/** Track-selection parameters. */
class j_2

/** A track: its renderer (a), group (b), index in it (c), parameters (d) and format support (e). */
open class g_2(@JvmField val a: Int, @JvmField val b: J2.q0_2, @JvmField val c: Int, @JvmField val d: j_2, @JvmField val e: Int)
