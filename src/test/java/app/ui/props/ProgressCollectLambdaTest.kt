/*
 * Starts ProgressCollectLambda collecting from a PositionState in a child coroutine, changes the
 * state, and records what the lambda forwards to its callback. v picks which value or event stream
 * is watched.
 */
package app.ui.props

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressCollectLambdaTest {
    private fun watch(v: Int, act: suspend (PositionState) -> Unit, n: Int): List<Any?> {
        val got = ArrayList<Any?>()
        val s = PositionState(2, 0f) { 9 }
        runBlocking {
            val job = launch { ProgressCollectLambda(v, s) { got.add(it) }.run() }
            // Yielding three times lets the collector subscribe before the state changes.
            repeat(3) { yield() }
            act(s)
            // Waits until n values have arrived, and fails after 5 seconds instead of hanging.
            withTimeout(5000) { while (got.size < n) yield() }
            // Cancelling ends the otherwise endless collection, so runBlocking can return.
            job.cancel()
        }
        return got
    }

    @Test fun forwardsEachChangeOfTheWatchedValue() {
        assertEquals(listOf(5), watch(0, { it.scrollToPage(5) }, 1))
        assertEquals(listOf(4), watch(1, { it.animateScrollToPage(4) }, 1))
        // Variant 2 reports -0.5 and then 0 during the animation to page 1.
        assertEquals(listOf(-0.5f, 0f), watch(2, { it.animateScrollToPage(1) }, 2))
    }

    @Test fun forwardsInteractionEvents() = assertEquals(listOf("drag"), watch(3, { it.eventSource.events.emit("drag") }, 1))
}
