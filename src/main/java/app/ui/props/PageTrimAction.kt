/*
 * A suspend function object that moves a pager's PositionState to one page, either at once or step
 * by step, as kind decides.
 */
package app.ui.props

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Moves [state] to [page]: kind 0 jumps there, any other kind animates; the continuation slot stays null. */
class PageTrimAction(
    private val state: PositionState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0, negative ones included, animates.
        if (kind == 0) state.scrollToPage(page) else state.animateScrollToPage(page)
    }
}
