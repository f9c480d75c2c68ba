/*
 * Checks the dp positions and the duration that a GestureDurationEvent writes; xxhdpi sets a
 * density of 3.
 */
package gesture.events

import handlers.TimedGestureHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class GestureDurationEventTest {
  @Test
  fun writesPositionInDpAndDuration() {
    val h = TimedGestureHandler().base()
    h.positionX = 300f
    h.positionY = 30f
    h.windowX = 330f
    h.windowY = 60f
    h.startTime = 1000
    h.endTime = 1500
    val m = data(GestureDurationEvent(h))
    // 300 and 30 px give 100 and 10 dp, window 330 and 60 give 110 and 20, and duration is 1500
    // minus 1000.
    assertEquals(listOf(100.0, 10.0, 110.0, 20.0, 500, 7), listOf("x", "y", "absoluteX", "absoluteY", "duration", "handlerTag").map { m[it] })
  }
}
