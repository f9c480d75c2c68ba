/*
 * Checks that BLACK has zero red, green and blue and an alpha of 1.
 */
package app.bridge

import org.junit.Assert.assertEquals
import org.junit.Test

class ColorConstantsTest {
  @Test
  fun blackIsOpaqueZero() {
    val c = ColorConstants.BLACK
    assertEquals(listOf(0f, 0f, 0f, 1f), listOf(c.red, c.green, c.blue, c.alpha))
  }
}
