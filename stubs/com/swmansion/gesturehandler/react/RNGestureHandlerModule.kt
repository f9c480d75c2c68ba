// Stand-in for react-native-gesture-handler (com.swmansion.gesturehandler.react): the module, described by its annotation.
package com.swmansion.gesturehandler.react

import annotations.ModuleAnnotation
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

@ModuleAnnotation(name = "RNGestureHandlerModule")
class RNGestureHandlerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "RNGestureHandlerModule"
}
