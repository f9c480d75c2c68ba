// Stand-in for react-native-screens (gamma stack): the header subview view manager.
package com.swmansion.rnscreens.gamma.stack.header.subview

import android.view.View
import com.facebook.react.uimanager.ViewManager

class StackHeaderSubviewViewManager : ViewManager<View, Any?>() {
  override val name = "RNSStackHeaderSubview"
}
