package a4

import Aa.SplashScreenImpl
import android.app.Activity

/** The splash screen of an activity before Android 12; i() installs it. */
open class C_2(activity: Activity) : SplashScreenImpl(activity) {
  fun i() = install()
}
