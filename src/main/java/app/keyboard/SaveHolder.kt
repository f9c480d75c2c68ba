/*
 * From construction, savedFocus follows each global focus change in the view's tree and may turn
 * null when focus clears.
 */
package app.keyboard

import android.view.View
import android.view.ViewTreeObserver

/** Keeps the last view focused under its view, to give focus back later. */
class SaveHolder(@JvmField val view: View) {
  var savedFocus: View? = null
  @JvmField val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, focused -> savedFocus = focused }

  init {
    view.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
  }
}
