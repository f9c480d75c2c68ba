package x

/** Easing curves. */
object d_2 {
    /** Linear: each fraction as it is. */
    @JvmField val j: (Float) -> Float = { it }
}
