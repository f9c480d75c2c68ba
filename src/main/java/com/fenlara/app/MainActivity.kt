/*
 * Hosts the app's main screen. onCreate installs a splash screen controller and publishes it
 * through SplashHolder, then adds a React marker listener and a pre-draw listener on the content
 * view. It also sets a keep-on-screen timeout taken from the splash options, and all of this
 * happens before the base onCreate runs. Back presses on API 30 and below send the task to the
 * background instead of taking the default path. Volume keys can be redirected as page-turn
 * commands to a KeyNavBridge listener.
 */
package com.fenlara.app

import Aa.SplashScreenImpl
import Bb.SplashLifecycleCallbacks
import Db.SaveHolder
import H6.BaseActivity
import V2.SplashTimeout
import app.clicks.SplashScreenController
import e8.KeyNavBridge
import ed.SplashHolder
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.facebook.react.bridge.ReactMarker
import expo.modules.splashscreen.SplashScreenOptions

class MainActivity : BaseActivity() {

    override fun handleDefaultBackPressed() {
        // On Android 11 (API 30) and below, move the task to the back;
        // fall back to the default handling only if that fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) {
                super.handleDefaultBackPressed()
            }
        } else {
            super.handleDefaultBackPressed()
        }
    }
  // 物理键翻页（音量键），仅在 KeyNavBridge 启用且有监听器时生效，
  // 且不在分屏多窗口下生效。处理时消费该按键事件，不再交给 super。
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    val keyCode = event.keyCode
    if (
      (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) &&
      KeyNavBridge.enabled &&
      KeyNavBridge.listener != null &&
      hasWindowFocus() &&
      !isInMultiWindowMode
    ) {
      // Only the first ACTION_DOWN of a press fires the listener, so holding the key sends one
      // command; key-up and repeat events are still consumed by the return below.
      if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
        KeyNavBridge.listener?.invoke(if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) "prev" else "next")
      }
      return true
    }
    return super.dispatchKeyEvent(event)
  }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreenController = SplashScreenController(this)
        (splashScreenController.impl as SplashScreenImpl).install()
        SplashHolder.splashScreen = splashScreenController

        ReactMarker.addListener(SplashHolder.markerListener)

        val view = findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(SaveHolder(4, view))

        // Schedule the maximum time to show the splash screen
        val options = SplashScreenOptions()
        SplashHolder.splashScreen?.let {
            (it.impl as SplashScreenImpl).setKeepOnScreenCondition(SplashTimeout(options.duration))
        }

        // The range runs from S up to, but not including, UPSIDE_DOWN_CAKE, so the callbacks are
        // registered only on API 31 through 33.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S..<Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            application.registerActivityLifecycleCallbacks(SplashLifecycleCallbacks(this, application, 1))
        }

        // Passing null rather than savedInstanceState means the base class starts without the
        // saved bundle.
        super.onCreate(null)
    }
}
