/*
 * Records whether install ran and keeps one condition, which shouldKeepOnScreen asks again on
 * every call.
 */
package Aa

import android.app.Activity

/** The splash screen of an activity: installed once, kept on screen while its condition holds. */
open class SplashScreenImpl(val activity: Activity) {
  var installed = false
    private set
  var keepOnScreenCondition: KeepOnScreenCondition? = null
    private set

  fun install() {
    installed = true
  }

  fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
    keepOnScreenCondition = condition
  }

  /**
   * With no condition set this is false, so the splash never holds without one.
   */
  fun shouldKeepOnScreen(): Boolean = keepOnScreenCondition?.shouldKeepOnScreen() == true
}
