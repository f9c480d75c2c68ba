/*
 * Places a child within free space by bias; both alignment classes share one helper and differ
 * only in argument order.
 */
package layout

import kotlin.math.roundToInt

/** Where a child of width size sits in space: bias -1 at the start, 0 centred, 1 at the end. */
private fun align(bias: Float, size: Int, space: Int, direction: Int): Int {
    val b = if (direction == 1) -bias else bias
    // Example: space 100, size 20, bias 0 gives 40 * 1 = 40; bias 1 gives 80, or 0 when direction
    // is 1 flips it.
    return ((space - size) / 2f * (1 + b)).roundToInt()
}

class HorizontalAlignment(private val bias: Float) {
    fun measure(size: Int, space: Int, direction: Int) = align(bias, size, space, direction)
}

class CrossAlignment(private val bias: Float) {
    fun measure(space: Int, size: Int, direction: Int) = align(bias, size, space, direction)
}
