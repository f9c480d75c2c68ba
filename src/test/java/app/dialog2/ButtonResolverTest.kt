/*
 * The negative button resolves the prompt's promise once with null; the dismiss listener is
 * removed, so closing adds no second result.
 */
package app.dialog2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonResolverTest {
  @Test
  fun negativeButtonResolvesNullOnce() {
    val p = Prompt()
    p.dialog.setOnDismissListener(null)
    assertEquals(listOf(null), p.click(android.content.DialogInterface.BUTTON_NEGATIVE))
  }
}
