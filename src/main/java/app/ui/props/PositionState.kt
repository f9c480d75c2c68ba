/*
 * scrollToPage sets the page shown, the offset and the settled page in one mutable snapshot.
 * animateScrollToPage moves the offset by half a page per step, turns the page when the offset
 * reaches a whole page and yields between steps, then calls scrollToPage to finish.
 */
package app.ui.props

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.yield

/**
 * A pager's position in snapshot state: the page shown, the page it last settled on and how far the
 * scroll is off the page shown. Each move is applied as one snapshot, so that snapshot observers see it.
 */
open class PositionState(currentPage: Int, currentPageOffsetFraction: Float, @JvmField val pageCount: () -> Int) {
    val currentPage = mutableIntStateOf(currentPage)
    val settledPage = mutableIntStateOf(currentPage)
    val offsetFraction = mutableFloatStateOf(currentPageOffsetFraction)
    val eventSource = EventSource()

    fun scrollToPage(page: Int) = Snapshot.withMutableSnapshot {
        currentPage.intValue = page
        offsetFraction.floatValue = 0f
        settledPage.intValue = page
    }

    /** Moves half a page a frame until [page] shows, then settles there. */
    suspend fun animateScrollToPage(page: Int) {
        while (currentPage.intValue != page) {
            // From page 2 to page 4: offset 0.5, then 1.0 turns to page 3 at offset 0, then 0.5,
            // then page 4; going back, the step is -0.5 and an offset of -1 turns one page down.
            val step = if (page > currentPage.intValue) 0.5f else -0.5f
            Snapshot.withMutableSnapshot {
                val at = offsetFraction.floatValue + step
                if (at >= 1f || at <= -1f) {
                    currentPage.intValue += at.toInt()
                    offsetFraction.floatValue = 0f
                } else {
                    offsetFraction.floatValue = at
                }
            }
            // yield gives other coroutines on the dispatcher a turn between steps, and ends the
            // loop there if the caller is cancelled.
            yield()
        }
        // Leaves the target page at offset 0 with settledPage set, which the loop itself never
        // changes.
        scrollToPage(page)
    }
}

/** The interaction events (drags, presses) of a pager. */
class EventSource {
    /**
     * extraBufferCapacity of 16 lets up to 16 events wait for slow collectors before emit has to
     * suspend.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
}
