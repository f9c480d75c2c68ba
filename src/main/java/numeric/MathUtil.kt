/*
 * Rounds a float to the nearest Int with Kotlin's roundToInt, which throws on NaN.
 */
package numeric

import kotlin.math.roundToInt

object MathUtil {
    fun roundToInt(value: Float) = value.roundToInt()
}
