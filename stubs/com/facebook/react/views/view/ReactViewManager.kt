// Stand-in for React Native's ReactViewManager (com.facebook.react.views.view): the click of a focusable view.
package com.facebook.react.views.view

import android.view.View
import b8.ReactViewGroup
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import events.ViewEvent

class ReactViewManager {
  companion object {
    /** A click on a focusable React view goes to JavaScript as a click event, through its context's event dispatcher. */
    @JvmStatic
    fun a(view: ReactViewGroup, clicked: View) {
      UIManagerHelper.f(view.context as ReactContext).a(ViewEvent("topClick", view.id))
    }
  }
}
