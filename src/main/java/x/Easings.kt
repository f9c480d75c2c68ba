package x

/** Easing curves. */
object Easings {
    /** Linear: each fraction as it is. */
    @JvmField val j: (Float) -> Float = { it }
}
