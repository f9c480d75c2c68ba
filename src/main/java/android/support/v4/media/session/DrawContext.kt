/*
 * Tracks the size being drawn and a canvas whose clip rectangle can be narrowed, saved and
 * restored in stack order.
 */
package android.support.v4.media.session

/** A draw context: the size drawn (packed width and height), its canvas, and [b] the transform over it. */
class DrawContext(@JvmField var size: Long) {
    /**
     * One canvas per context; R always returns this same instance.
     */
    private val canvas = Canvas()
    @JvmField val b: Any? = V4.c_2(this, 0)

    fun b0(): Long = size

    fun R(): Canvas = canvas

    /** Keeps the clip in force (left, top, right, bottom) and a stack of saved ones. */
    class Canvas {
        /**
         * Starts effectively unbounded, ordered left, top, right, bottom.
         */
        var clip = listOf(-Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE)
            private set
        private val saved = ArrayList<List<Float>>()

        fun f() {
            // Pushes the current clip. Clips are replaced rather than changed in place, so a saved
            // list never changes afterwards.
            saved.add(clip)
        }

        /** Intersects the clip with a rectangle (op 1, the only one drawn here). */
        fun p(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
            // Intersects the two rectangles: clip (0, 0, 100, 100) with (50, -10, 200, 80) gives
            // (50, 0, 100, 80). Rectangles that do not overlap give right < left, which is an
            // empty clip.
            clip = listOf(maxOf(clip[0], left), maxOf(clip[1], top), minOf(clip[2], right), minOf(clip[3], bottom))
        }

        fun restore() {
            // Pops the clip from the latest f; calling restore with no earlier f throws because
            // lastIndex is -1.
            clip = saved.removeAt(saved.lastIndex)
        }
    }
}
