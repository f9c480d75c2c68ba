/*
 * Fills in gradient stop positions in two passes: the first sets the ends and clamps, the second
 * spreads each run of gaps linearly.
 */
package Cb

import H7.ColorStop

object ColorStopResolver {
    /** The stops with every position set: the first at 0 and the last at 1 when missing, none before an earlier one,
     * and missing ones spread evenly between their neighbours. */
    @JvmStatic
    fun C(stops: ArrayList<ColorStop>, lineLength: Float): List<ColorStop> {
        val positions = arrayOfNulls<Float>(stops.size)
        var max = 0f
        for ((i, stop) in stops.withIndex()) {
            // Only the ends get defaults; a middle stop without a position stays null for the
            // second pass.
            var p = stop.b ?: if (i == 0) 0f else if (i == stops.size - 1) 1f else null
            if (p != null) {
                // Clamping to the running maximum keeps positions non-decreasing, so 0.6 then 0.3
                // becomes 0.6, 0.6, and negatives become 0.
                p = Math.max(p, max)
                max = p
            }
            positions[i] = p
        }
        var i = 0
        while (i < positions.size) {
            if (positions[i] == null) {
                val start = i - 1
                var end = i
                // The ends are never null, so this search stops and start is at least 0; for
                // example, 0, null, null, 1 gives 1/3 and 2/3.
                while (positions[end] == null) end++
                for (j in i until end) {
                    positions[j] = positions[start]!! + (positions[end]!! - positions[start]!!) * (j - start) / (end - start)
                }
                i = end
            }
            i++
        }
        return stops.mapIndexed { j, stop -> ColorStop(stop.a, positions[j]) }
    }
}
