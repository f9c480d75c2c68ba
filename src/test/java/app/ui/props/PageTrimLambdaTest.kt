/*
 * Runs PageTrimLambda with a page-count state and a PositionState on page 1, then checks where
 * trim leaves the pager. The target page is clamped into 0 to count-1, and a count of zero leaves
 * the position unchanged.
 */
package app.ui.props

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageTrimLambdaTest {
    private fun trim(v: Int, count: Int, page: Int) = PositionState(1, 0f) { count }.also {
        runBlocking { PageTrimLambda(v, mutableIntStateOf(count), this, it).trim(page) }
    }

    @Test fun movesToPageClampedToCount() {
        // With 5 pages, 7 clamps to 4 and -2 clamps to 0.
        assertEquals(4, trim(0, 5, 7).currentPage.intValue)
        assertEquals(0, trim(0, 5, -2).settledPage.intValue)
        // Variant 1 moves the current and settled pages together and resets the offset fraction to
        // 0.
        val s = trim(1, 5, 3)
        assertEquals(listOf(3, 3, 0f), listOf(s.currentPage.intValue, s.settledPage.intValue, s.offsetFraction.floatValue))
    }

    @Test fun noPagesNoMove() = assertEquals(1, trim(0, 0, 3).currentPage.intValue)
}
