/*
 * Checks that dismissing a dialog undoes the keyboard setup held by its DismissListener: the
 * content, input and active views become null, the focus listeners leave the root and the saved
 * view, the anchor leaves its parent, and the task runs once.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.keyboard.KeyboardListener
import app.keyboard.SaveHolder
import app.widgets.AnchorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DismissListenerTest {
  /**
   * Reads the observer's private focus-listener list by reflection; a null list counts as empty.
   */
  private fun focusListeners(v: View) = ReflectionHelpers.getField<List<Any>?>(v.viewTreeObserver, "mOnGlobalFocusListeners").orEmpty()

  @Test
  fun dismissClearsTheHostAndPostsTheTask() {
    val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = FrameLayout(a).also(a::setContentView)
    val k = KeyboardListener(root)
    k.setViews(root, root)
    k.activeView = root
    val saved = View(a)
    k.saveHolder = SaveHolder(saved)
    val anchor = AnchorView(a).also(root::addView)
    var told = 0
    val d = Dialog(a)
    d.setOnDismissListener(DismissListener(k, anchor, PageFetchSuspend(root) { told++ }))
    d.show()
    // Showing the dialog first registers the focus listener on the root, so its later absence
    // proves that it was removed.
    assertTrue(k.focusListener in focusListeners(root))
    d.dismiss()
    // The task is posted, so it runs only once the main looper idles.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(null, null, null), listOf(k.contentView, k.inputView, k.activeView))
    assertFalse(k.focusListener in focusListeners(root))
    assertFalse(k.saveHolder!!.focusListener in focusListeners(saved))
    assertNull(anchor.parent)
    assertEquals(1, told)
  }
}
