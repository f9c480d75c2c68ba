// Stand-in for react-native-screens (com.swmansion.rnscreens): the screens module and view managers, known by name; they lay out nothing.
package com.swmansion.rnscreens

import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

/**
 * Each manager here gives only its registered name, while the real react-native-screens managers
 * also create their native views and take props.
 */
class ScreenContainerViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenContainer"
}

class ScreenViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreen"
}

class ModalScreenViewManager : ViewManager<View, Any?>() {
  override val name = "RNSModalScreen"
}

class ScreenStackViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenStack"
}

class ScreenStackHeaderConfigViewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenStackHeaderConfig"
}

class ScreenStackHeaderSubviewManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenStackHeaderSubview"
}

class SearchBarManager : ViewManager<View, Any?>() {
  override val name = "RNSSearchBar"
}

class ScreenFooterManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenFooter"
}

class ScreenContentWrapperManager : ViewManager<View, Any?>() {
  override val name = "RNSScreenContentWrapper"
}

class ScreensModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "RNSModule"
}
