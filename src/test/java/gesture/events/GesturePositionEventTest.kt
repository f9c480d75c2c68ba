/*
 * Checks that GesturePositionEvent writes dp positions and state for both pan and pinch handlers,
 * at xxhdpi where density is 3.
 */
package gesture.events

import handlers.PanGestureHandler
import handlers.PinchGestureHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class GesturePositionEventTest {
  @Test
  fun panAndPinchWritePositionInDp() {
    val pan = PanGestureHandler().base()
    val pinch = PinchGestureHandler().base()
    for (h in listOf(pan, pinch)) {
      h.positionX = 60f
      h.positionY = 90f
      h.windowX = 3f
      h.windowY = 6f
    }
    val keys = listOf("x", "y", "absoluteX", "absoluteY", "state")
    // Dividing 60, 90, 3 and 6 px by 3 gives 20, 30, 1 and 2 dp; state 4 is set by base().
    val want = listOf(20.0, 30.0, 1.0, 2.0, 4)
    assertEquals(want, data(GesturePositionEvent(pan)).let { m -> keys.map { m[it] } })
    assertEquals(want, data(GesturePositionEvent(pinch)).let { m -> keys.map { m[it] } })
  }
}
