// Stand-in for react-native-webview (com.reactnativecommunity.webview): the WebView manager and module, known by name; they show no page.
package com.reactnativecommunity.webview

import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager

class RNCWebViewManager : ViewManager<View, Any?>() {
  override val name = "RNCWebView"
}

class RNCWebViewModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "RNCWebViewModule"
}
