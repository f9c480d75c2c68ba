/*
 * Process-wide splash state: the marker listener sets contentAppeared to true on the
 * CONTENT_APPEARED marker, and nothing here resets it.
 */
package ed

import app.clicks.SplashScreenController
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

object SplashHolder {
  var splashScreen: SplashScreenController? = null
  var contentAppeared = false

  val markerListener = ReactMarker.MarkerListener { name, _, _ ->
    if (name == ReactMarkerConstants.CONTENT_APPEARED) contentAppeared = true
  }
}
