/*
 * Keeps the delegate of a DelegatingWrapper made around the activity; a null delegate throws
 * NullPointerException.
 */
package app.clicks

import app.wrappers.DelegatingWrapper
import com.fenlara.app.MainActivity

class SplashScreenController(activity: MainActivity) {
  val impl: Any = DelegatingWrapper(activity).delegate!!
}
