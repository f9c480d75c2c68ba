// Stand-in for react-native-screens (gamma tabs): the tab screen view manager.
package com.swmansion.rnscreens.gamma.tabs.screen

import android.view.View
import com.facebook.react.uimanager.ViewManager

class TabsScreenViewManager : ViewManager<View, Any?>() {
  override val name = "RNSBottomTabsScreen"
}
