/*
 * Sends a search bar's open and close events to JavaScript.
 */
package cb

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import events.ViewEvent

/** A search bar; k tells JavaScript that it opened. */
class SearchBarView(context: Context) : b8.ReactViewGroup(context) {
  companion object {
    @JvmStatic
    fun k(bar: SearchBarView) {
      // The context must be a ReactContext or the cast throws; each event carries the bar's view
      // id.
      UIManagerHelper.f(bar.context as ReactContext).a(ViewEvent("topOpen", bar.id))
    }

    /** Tells JavaScript that it closed. */
    @JvmStatic
    fun i(bar: SearchBarView) {
      UIManagerHelper.f(bar.context as ReactContext).a(ViewEvent("topClose", bar.id))
    }
  }
}
