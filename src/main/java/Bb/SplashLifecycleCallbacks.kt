/*
 * Hears lifecycle events for every activity of the application but acts on only its own, so the
 * application stops holding these callbacks once that activity is gone.
 */
package Bb

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registered on API 31 to 33: unregisters itself once its activity is destroyed. */
class SplashLifecycleCallbacks(
  val activity: Activity,
  val application: Application,
  val kind: Int,
) : Application.ActivityLifecycleCallbacks {
  override fun onActivityDestroyed(activity: Activity) {
    // An identity check, so another instance of the same activity class does not remove the
    // callbacks.
    if (activity === this.activity) application.unregisterActivityLifecycleCallbacks(this)
  }

  /**
   * The other lifecycle events need no action and are left empty.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
