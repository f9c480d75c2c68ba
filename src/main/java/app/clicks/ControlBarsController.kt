/*
 * g restarts the hide countdown: removing the pending hide before posting keeps one queued, so it
 * runs 5000 ms after the last call.
 */
package app.clicks

import android.animation.Animator
import android.view.View

/** Shows and hides a control view's bars: r and s are the overflow show and hide, g restarts the hide timer. */
class ControlBarsController(private val view: View, private val hide: Runnable, @JvmField val r: Animator, @JvmField val s: Animator) {
  fun g() {
    view.removeCallbacks(hide)
    view.postDelayed(hide, 5000)
  }
}
