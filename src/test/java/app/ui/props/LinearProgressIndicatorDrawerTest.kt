/*
 * Runs LinearProgressIndicatorDrawer over a recording DrawScope and reads the single
 * stop-indicator call it makes. The config is filled from the stop-indicator descriptor, and the
 * drawer's color and cap arguments act as fallbacks.
 */
package app.ui.props

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.fill

@RunWith(RobolectricTestRunner::class)
class LinearProgressIndicatorDrawerTest {
    private fun draw(vararg p: Pair<String, Any?>): List<Any?> {
        val s = DrawScope()
        LinearProgressIndicatorDrawer(fill(DrawStopIndicatorConfigDescriptor.descriptor, *p), Color(7), StrokeCap.Butt)(s)
        // single() fails if the drawer makes no draw call or more than one.
        return s.drawn.single()
    }

    @Test fun drawsStopFromConfig() = assertEquals(
        listOf("stopIndicator", Dp(6f), Color(android.graphics.Color.RED), StrokeCap.Round),
        draw("stopSize" to 6.0, "color" to android.graphics.Color.RED, "strokeCap" to "round"),
    )

    @Test fun eachFieldFallsBackOnItsOwn() {
        // Each missing field falls back on its own: the unknown cap string to the passed Butt, the
        // missing color to Color(7), and the missing size to 4 dp.
        assertEquals(listOf("stopIndicator", Dp(4f), Color(7), StrokeCap.Butt), draw("strokeCap" to "arrow"))
        // An Int size with a valid cap string still yields the parsed Square.
        assertEquals(StrokeCap.Square, draw("stopSize" to 2, "strokeCap" to "square")[3])
    }
}
