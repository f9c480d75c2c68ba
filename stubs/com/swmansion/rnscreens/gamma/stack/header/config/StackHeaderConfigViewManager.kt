// Stand-in for react-native-screens (gamma stack): the header config view manager.
package com.swmansion.rnscreens.gamma.stack.header.config

import android.view.View
import com.facebook.react.uimanager.ViewManager

class StackHeaderConfigViewManager : ViewManager<View, Any?>() {
  override val name = "RNSStackHeaderConfig"
}
