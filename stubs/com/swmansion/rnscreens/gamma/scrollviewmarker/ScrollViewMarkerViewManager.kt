// Stand-in for react-native-screens (gamma): the scroll view marker view manager.
package com.swmansion.rnscreens.gamma.scrollviewmarker

import android.view.View
import com.facebook.react.uimanager.ViewManager

class ScrollViewMarkerViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScrollViewMarker"
}
