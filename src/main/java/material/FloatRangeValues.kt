/*
 * Keeps start, value and end as three separate Compose float snapshot states, so each can change
 * and be observed on its own.
 */
package material

import androidx.compose.runtime.mutableFloatStateOf

/** A value within its range, each end kept as snapshot state. */
class FloatRangeValues(start: Float, value: Float, end: Float) {
    @JvmField
    val start = mutableFloatStateOf(start)

    @JvmField
    val value = mutableFloatStateOf(value)

    @JvmField
    val end = mutableFloatStateOf(end)
}
