/*
 * Checks that an event keeps the handler values from its creation, and holds helpers that the
 * other gesture event tests share.
 */
package gesture.events

import com.facebook.react.bridge.Arguments
import handlers.GestureHandler
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Collects an event's data into a plain HashMap for comparison.
 */
fun data(e: GestureHandlerEvent) = Arguments.createMap().also(e::fillEventData).toHashMap()

fun <T : GestureHandler> T.base() = apply {
  numberOfPointers = 1
  tag = 7
  state = 4
  pointerType = 2
}

class GestureHandlerEventTest {
  @Test
  fun writesTheFieldsCapturedAtCreation() {
    val h = handlers.HoverGestureHandler().base()
    val e = HoverEvent(h)
    // These later changes must not show in the data.
    h.state = 5
    h.tag = 8
    val m = data(e)
    assertEquals(listOf(1, 7, 4, 2), listOf("numberOfPointers", "handlerTag", "state", "pointerType").map { m[it] })
  }
}
