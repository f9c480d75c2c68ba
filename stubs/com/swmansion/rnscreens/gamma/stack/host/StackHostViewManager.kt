// Stand-in for react-native-screens (gamma stack): the stack host view manager.
package com.swmansion.rnscreens.gamma.stack.host

import android.view.View
import com.facebook.react.uimanager.ViewManager

class StackHostViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenStackHost"
}
