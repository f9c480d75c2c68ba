// Stand-in for react-native-screens (com.swmansion.rnscreens.safearea): the safe-area view manager.
package com.swmansion.rnscreens.safearea

import android.view.View
import com.facebook.react.uimanager.ViewManager

class SafeAreaViewManager : ViewManager<View, Any?>() {
  override val name = "RNSSafeAreaView"
}
