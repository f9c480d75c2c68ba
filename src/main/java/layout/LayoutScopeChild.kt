/*
 * Keeps a lazy list's first visible index and its scroll offset as separate Compose snapshot int
 * states, so reads are tracked and writes are seen by readers of either value.
 */
package layout

import androidx.compose.runtime.mutableIntStateOf

/** The state of a lazy list: the first visible item and how far it is scrolled. */
class LayoutScopeChild(index: Int, offset: Int) {
    @JvmField
    val position = Position(index, offset)

    class Position(index: Int, offset: Int) {
        @JvmField
        val index = mutableIntStateOf(index)

        @JvmField
        val offset = mutableIntStateOf(offset)
    }
}
