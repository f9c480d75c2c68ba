/*
 * Holds a pager's page index and fraction as Compose snapshot states, so reads in composition are
 * tracked, along with a fixed page count.
 */
package slider

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

/** The state of a pager: the current page, the fraction it is moved by, and how many pages there are. */
class SliderState(index: Int, fraction: Float, private val pageCount: Int) {
    @JvmField
    val position = Position(index, fraction)

    fun count(): Int = pageCount

    class Position(index: Int, fraction: Float) {
        /**
         * Typed Any, so readers must cast to MutableIntState to get or set the index.
         */
        @JvmField
        val index: Any = mutableIntStateOf(index)

        @JvmField
        val fraction: Any = mutableFloatStateOf(fraction)
    }
}
