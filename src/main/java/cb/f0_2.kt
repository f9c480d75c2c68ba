package cb

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.P_2
import events.ViewEvent

/** A search bar; k tells JavaScript that it opened. */
class f0_2(context: Context) : b8.g_2(context) {
  companion object {
    @JvmStatic
    fun k(bar: f0_2) {
      P_2.f(bar.context as ReactContext).a(ViewEvent("topOpen", bar.id))
    }

    /** Tells JavaScript that it closed. */
    @JvmStatic
    fun i(bar: f0_2) {
      P_2.f(bar.context as ReactContext).a(ViewEvent("topClose", bar.id))
    }
  }
}
