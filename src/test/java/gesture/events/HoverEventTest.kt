/*
 * Checks that HoverEvent writes the base handler fields plus pointerInside, and no other keys.
 */
package gesture.events

import handlers.HoverGestureHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class HoverEventTest {
  @Test
  fun writesPointerInside() {
    val h = HoverGestureHandler().base()
    h.pointerInside = true
    assertEquals(mapOf("numberOfPointers" to 1, "handlerTag" to 7, "state" to 4, "pointerType" to 2, "pointerInside" to true), data(HoverEvent(h)))
  }
}
