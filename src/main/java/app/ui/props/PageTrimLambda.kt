/*
 * Trims the cached position to a page clamped into the current page range, then waits for that
 * trim to finish.
 */
package app.ui.props

import androidx.compose.runtime.IntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageTrimLambda(
    private val variant: Int,
    private val pageSource: IntState,
    private val scope: CoroutineScope,
    private val cache: PositionState,
) {
    suspend fun trim(page: Int) {
        val pageCount = pageSource.intValue
        // With no pages nothing runs; with 5 pages, page 9 becomes 4 and page -2 becomes 0.
        val trimTo = if (pageCount > 0) page.coerceIn(0, pageCount - 1) else return
        scope.launch(block = PageTrimAction(cache, trimTo, null, variant)).join()
    }
}
