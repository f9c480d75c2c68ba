// Stand-in for react-native-screens (gamma tabs): the tabs host view manager.
package com.swmansion.rnscreens.gamma.tabs.host

import android.view.View
import com.facebook.react.uimanager.ViewManager

class TabsHostViewManager : ViewManager<View, Any?>() {
  override val name = "RNSBottomTabs"
}
