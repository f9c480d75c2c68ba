/*
 * Toggles the light-status-bar bit of the window's decor view through a, the one Impl made with
 * the window it was given.
 */
package androidx.core.view

import android.view.View
import android.view.Window

/** The window's insets controller: a sets the look of its system bars. */
class WindowInsetsControllerCompat(window: Window) {
  @JvmField val a = Impl(window)

  class Impl(private val window: Window) {
    /** Dark status bar icons, for a light status bar, when light is true. */
    fun T(light: Boolean) {
      val view = window.decorView
      val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      // or sets the bit and and with its inverse clears it, so the other system UI flags stay as
      // they were.
      view.systemUiVisibility = if (light) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
  }
}
