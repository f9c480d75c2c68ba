package c2

import android.app.Activity

/** The splash screen of an activity on Android 12 and later, where the platform draws it. */
class PlatformSplashScreen(activity: Activity) : a4.LegacySplashScreen(activity)
