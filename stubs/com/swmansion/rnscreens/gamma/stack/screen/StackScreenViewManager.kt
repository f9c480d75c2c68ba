// Stand-in for react-native-screens (gamma stack): the stack screen view manager.
package com.swmansion.rnscreens.gamma.stack.screen

import android.view.View
import com.facebook.react.uimanager.ViewManager

class StackScreenViewManager : ViewManager<View, Any?>() {
  override val name = "RNSStackScreen"
}
