/*
 * Checks that AttachInsetsListener asks a view for insets on its first attach only, by counting
 * requestApplyInsets calls on a test view.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Counts every requestApplyInsets call before passing it on to View.
 */
class InsetsView(c: Context) : View(c) {
  var asked = 0

  override fun requestApplyInsets() {
    asked++
    super.requestApplyInsets()
  }
}

@RunWith(RobolectricTestRunner::class)
class AttachInsetsListenerTest {
  @Test
  fun requestsInsetsOnTheFirstAttachOnly() {
    val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = FrameLayout(a).also(a::setContentView)
    val v = InsetsView(a)
    v.addOnAttachStateChangeListener(AttachInsetsListener(1))
    root.addView(v)
    // The detach and second attach must not add a request, so the count stays 1.
    root.removeView(v)
    root.addView(v)
    assertEquals(1, v.asked)
  }
}
