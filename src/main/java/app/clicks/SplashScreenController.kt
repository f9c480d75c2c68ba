package app.clicks

import Aa.SplashScreenImpl
import android.app.Activity

class SplashScreenController(activity: Activity) {
  val impl: Any = SplashScreenImpl(activity)
}
