/*
 * From construction, activeView follows each global focus change in hostView's tree and may turn
 * null when focus clears; setViews only stores the content and input views.
 */
package app.keyboard

import android.view.View
import android.view.ViewTreeObserver

/** Follows the focused view under a dialog's host view, for the keyboard. */
class KeyboardListener(@JvmField val hostView: View) {
  @JvmField var activeView: View? = null
  @JvmField var saveHolder: SaveHolder? = null
  var contentView: View? = null
  var inputView: View? = null
  @JvmField val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, focused -> activeView = focused }

  init {
    hostView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
  }

  fun setViews(content: View?, input: View?) {
    contentView = content
    inputView = input
  }
}
