/*
 * Defines an immutable float rectangle with intersection and a shared zero-size instance.
 */
package geometry

/** A rectangle. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /**
     * Disjoint inputs give right < left or bottom < top, not EMPTY.
     */
    fun intersect(other: Bounds): Bounds =
        Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

    /** The vertical extent. */
    val start get() = top
    val end get() = bottom

    companion object {
        @JvmField val EMPTY = Bounds(0f, 0f, 0f, 0f)
    }
}
