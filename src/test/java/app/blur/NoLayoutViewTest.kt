/*
 * Checks that a NoLayoutView swallows layout requests: after one measure and layout pass, adding a
 * child and calling requestLayout leave neither the view nor its parent waiting for layout.
 */
package app.blur

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoLayoutViewTest {
  @Test
  fun ignoresLayoutRequests() {
    val app = RuntimeEnvironment.getApplication()
    val parent = FrameLayout(app)
    val v = NoLayoutView(app)
    parent.addView(v)
    parent.measure(0, 0)
    parent.layout(0, 0, 10, 10)
    v.addView(View(app))
    v.requestLayout()
    assertFalse(v.isLayoutRequested)
    assertFalse(parent.isLayoutRequested)
  }
}
