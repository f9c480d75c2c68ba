// Stand-in for react-native-safe-area-context (com.th3rdwave.safeareacontext): the safe-area module and view managers, known by name.
package com.th3rdwave.safeareacontext

import android.view.View
import annotations.ModuleAnnotation
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

class SafeAreaProviderManager : ViewManager<View, Any?>() {
  override val name = "RNCSafeAreaProvider"
}

class SafeAreaViewManager : ViewManager<View, Any?>() {
  override val name = "RNCSafeAreaView"
}

/**
 * The real module also exports the initial window metrics as constants, and this one exports none.
 */
@ModuleAnnotation(name = "RNCSafeAreaContext")
class SafeAreaContextModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "RNCSafeAreaContext"
}
