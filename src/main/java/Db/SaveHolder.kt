/*
 * A pre-draw listener that cancels drawing until content has appeared or the splash condition lets
 * go.
 */
package Db

import Aa.SplashScreenImpl
import android.view.View
import android.view.ViewTreeObserver
import ed.SplashHolder

/** kind 4: holds the first draw of the content view while the splash screen is kept. */
class SaveHolder(val kind: Int, val view: View) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    val impl = SplashHolder.splashScreen?.impl as SplashScreenImpl?
    if (!SplashHolder.contentAppeared && impl?.shouldKeepOnScreen() == true) return false
    // Once drawing may go on, it removes itself so later frames skip the check; returning false
    // above cancels only this frame.
    view.viewTreeObserver.removeOnPreDrawListener(this)
    return true
  }
}
