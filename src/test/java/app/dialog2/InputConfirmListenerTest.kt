package app.dialog2

import android.content.DialogInterface.BUTTON_POSITIVE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputConfirmListenerTest {
  @Test
  fun positiveButtonResolvesTheTypedTextOnce() {
    val p = Prompt()
    p.input.setText("abc")
    assertEquals(listOf("abc"), p.click(BUTTON_POSITIVE))
  }

  @Test
  fun emptyFieldResolvesEmptyText() {
    assertEquals(listOf(""), Prompt().click(BUTTON_POSITIVE))
  }
}
