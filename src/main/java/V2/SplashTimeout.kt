/*
 * A splash condition that holds for a fixed span measured from when the object is built.
 */
package V2

import Aa.KeepOnScreenCondition
import android.os.SystemClock

/** Keeps the splash screen until [duration] milliseconds have passed since it was made. */
class SplashTimeout(private val duration: Long) : KeepOnScreenCondition {
  /**
   * Uses the uptime clock, so changes to the wall clock do not shorten or stretch the wait.
   */
  private val start = SystemClock.uptimeMillis()

  /**
   * With a duration of 500, a call 499 ms after construction keeps the splash and a call at 500 ms
   * releases it; a zero or negative duration never keeps it.
   */
  override fun shouldKeepOnScreen(): Boolean = SystemClock.uptimeMillis() - start < duration
}
