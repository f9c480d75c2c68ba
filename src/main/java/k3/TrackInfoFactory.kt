/*
 * Declares a factory that builds an immutable list of track infos from an int, a track group and
 * an int array, plus the holders it uses.
 */
package k3

/** Makes the track infos of a track group. */
interface TrackInfoFactory {
    fun c(p0: Int, p1: J2.TrackGroup, p2: IntArray): ta.ImmutableList<*>
}

/** Track-selection parameters. */
class TrackSelectionParameters

/** A track: its renderer (a), group (b), index in it (c), parameters (d) and format support (e). */
open class TrackInfo(@JvmField val a: Int, @JvmField val b: J2.TrackGroup, @JvmField val c: Int, @JvmField val d: TrackSelectionParameters, @JvmField val e: Int)
