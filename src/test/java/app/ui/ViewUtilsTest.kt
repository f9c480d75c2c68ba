/*
 * Exercises the view helpers under Robolectric: a view's window bounds, the root content view and
 * soft-input mode read through a ReactContext's current activity, pixel-to-dp conversion, the IME
 * bit of an insets animation, and system night mode. Each test first sets platform state and then
 * reads it back through a helper.
 */
package app.ui

import android.app.Activity
import android.app.UiModeManager
import android.graphics.Rect
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsAnimationCompat
import com.facebook.react.bridge.ReactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import views.MeasuredView

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
  private val app = RuntimeEnvironment.getApplication()
  private val a = Robolectric.buildActivity(Activity::class.java).setup().get()

  @Test
  fun windowBoundsOfAnAttachedView() {
    val v = MeasuredView(a)
    val r = Rect(1, 1, 1, 1)
    // A view with no parent leaves the passed Rect untouched, so the seeded values survive.
    getWindowBounds(v, r)
    assertEquals(Rect(1, 1, 1, 1), r)
    val root = FrameLayout(a).also(a::setContentView)
    root.addView(v, FrameLayout.LayoutParams(100, 50).apply { leftMargin = 10; topMargin = 20 })
    // Idling the main looper runs the pending layout pass, which gives the view its 10,20 position
    // and 100x50 size before the bounds are read.
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also(root::getLocationInWindow)
    getWindowBounds(v, r)
    // The expected bounds are the margin box offset by the root's own window position, so the
    // check holds whatever the decor insets are.
    assertEquals(Rect(10, 20, 110, 70).apply { offset(at[0], at[1]) }, r)
  }

  @Test
  fun rootContentViewAndSoftInputModeNeedAnActivity() {
    val ctx = ReactContext(app)
    // Before onHostResume the context has no current activity, so the helpers return null and 0.
    assertNull(findRootContentView(ctx))
    assertEquals(0, getSoftInputMode(ctx))
    val root = FrameLayout(a).apply { id = 2131361859 }
    a.setContentView(root)
    a.window.setSoftInputMode(16)
    ctx.onHostResume(a)
    assertSame(root, findRootContentView(ctx))
    assertEquals(16, getSoftInputMode(ctx))
  }

  @Test
  @Config(qualifiers = "xxhdpi")
  fun pxToDpUsesTheSystemDensity() {
    // xxhdpi gives a density of 3, so 300 px is 100 dp.
    assertEquals(100.0, pxToDp(300f), 0.0)
  }

  @Test
  fun imeMaskOfAnInsetsAnimation() {
    // Masks 8 and 9 share the 8 bit that 1 lacks, which matches the true, false, true answers.
    assertEquals(listOf(true, false, true), listOf(8, 1, 9).map { isImeVisible(WindowInsetsAnimationCompat(it)) })
  }

  @Test
  fun systemDarkMode() {
    val m = app.getSystemService(UiModeManager::class.java)
    m.nightMode = UiModeManager.MODE_NIGHT_AUTO
    // MODE_NIGHT_AUTO reports false here, and MODE_NIGHT_YES reports true.
    assertEquals(false, isSystemDarkMode(app))
    m.nightMode = UiModeManager.MODE_NIGHT_YES
    assertEquals(true, isSystemDarkMode(app))
  }
}
