/*
 * Counts the formats given; length reads the same count.
 */
package J2

/** A group of tracks of the same content; a is their count. */
class TrackGroup(vararg formats: Format) {
    @JvmField val a = formats.size

    val length: Int get() = a
}
