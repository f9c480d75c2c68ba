/*
 * A navigation screen view that stores its sheet settings and fragment and finds its React event
 * dispatcher.
 */
package cb

import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import events.ViewUpdateDispatcher

/** A screen of a navigation stack. */
open class Screen(context: Context) : FrameLayout(context) {
  /** The event dispatcher of its React context; null outside one. */
  val reactEventDispatcher: ViewUpdateDispatcher?
    get() = (context as? ReactContext)?.let { UIManagerHelper.f(it) }

  /**
   * True by default, so touches outside the sheet close it until this is set to false.
   */
  private var closesOnTouchOutside = true
  /**
   * Held untyped and only handed back through getFragment.
   */
  private var fragment: Any? = null

  /** Whether a touch outside its sheet closes it. */
  fun getSheetClosesOnTouchOutside() = closesOnTouchOutside

  fun setSheetClosesOnTouchOutside(closes: Boolean) {
    closesOnTouchOutside = closes
  }

  /** Its sheet's fragment. */
  fun getFragment(): Any? = fragment

  fun setFragment(fragment: Any?) {
    this.fragment = fragment
  }
}
