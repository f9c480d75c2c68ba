// Stand-in for react-native-keyboard-controller (com.reactnativekeyboardcontroller): its modules and view managers, known by name.
package com.reactnativekeyboardcontroller

import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

/**
 * Names only here; the library's view managers also make and update their views.
 */
class KeyboardControllerViewManager : ViewManager<View, Any?>() {
  override val name = "KeyboardControllerView"
}

class KeyboardGestureAreaViewManager : ViewManager<View, Any?>() {
  override val name = "KeyboardGestureArea"
}

class OverKeyboardViewManager : ViewManager<View, Any?>() {
  override val name = "OverKeyboardView"
}

class KeyboardBackgroundViewManager : ViewManager<View, Any?>() {
  override val name = "KeyboardBackgroundView"
}

class ClippingScrollViewDecoratorViewManager : ViewManager<View, Any?>() {
  override val name = "ClippingScrollViewDecoratorView"
}

class KeyboardToolbarGroupViewManager : ViewManager<View, Any?>() {
  override val name = "KeyboardToolbarGroupView"
}

/**
 * Name only; the library's module adds methods.
 */
class KeyboardControllerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "KeyboardController"
}

class StatusBarManagerCompatModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "StatusBarManager"
}
