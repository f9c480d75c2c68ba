/*
 * Defines Prompt, the fixture that every dialog test shares: it opens an input prompt with a new
 * promise, grabs the newest alert dialog, and lets a test act on it and read every result.
 */
package app.dialog2

import android.app.AlertDialog
import android.os.Looper
import android.view.WindowManager
import android.widget.EditText
import com.facebook.react.bridge.PromiseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class Prompt {
  val promise: PromiseImpl
  val dialog: AlertDialog

  init {
    promise = PromiseImpl()
    fetchOwner().prompt("Open", "Address", "No", "Go", "https://", promise)
    dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    // Idles the main looper, so work the prompt posts, such as focusing the field, has run before
    // a test looks.
    shadowOf(Looper.getMainLooper()).idle()
  }

  val input get() = shadowOf(dialog).view as EditText

  fun results(act: AlertDialog.() -> Unit): List<Any?> {
    dialog.act()
    shadowOf(Looper.getMainLooper()).idle()
    // Every result the promise received, so resolving twice would show as two entries.
    return promise.results
  }

  fun click(which: Int) = results { getButton(which).performClick() }
}

@RunWith(RobolectricTestRunner::class)
class InputDialogRunnableTest {
  @Test
  fun showsASingleLineUriField() {
    val p = Prompt()
    val t = p.input
    assertTrue(p.dialog.isShowing)
    // The field is expected to carry the hint, input type 17, a single line and 48 px of
    // horizontal padding.
    assertEquals(listOf("https://", 17, true, 48, 48), listOf(t.hint, t.inputType, t.isSingleLine, t.paddingLeft, t.paddingRight))
    assertTrue(t.hasFocus())
    // Masking with 15 keeps only the low four bits of softInputMode for the comparison.
    assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, p.dialog.window!!.attributes.softInputMode and 15)
  }
}
