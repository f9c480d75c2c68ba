/*
 * A Runnable that, for kind 21 only, sets the holder's job to the lifecycle and then attaches the
 * holder.
 */
package task

import platform.LifecycleAwareHolder
import platform.ViewLifecycle

/** Work posted to a view's thread; kind 21 attaches the holder to the lifecycle. */
class RunnableTask(private val holder: LifecycleAwareHolder, private val kind: Int, private val lifecycle: ViewLifecycle) : Runnable {
  override fun run() {
    if (kind == 21) {
      holder.job = lifecycle
      lifecycle.attach(holder)
    }
  }
}
