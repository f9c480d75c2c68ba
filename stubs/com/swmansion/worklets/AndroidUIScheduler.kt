// Stand-in for react-native-worklets (com.swmansion.worklets): the UI scheduler; a runs the queued UI jobs.
package com.swmansion.worklets

import java.util.concurrent.ConcurrentLinkedQueue

class AndroidUIScheduler {
  val queue = ConcurrentLinkedQueue<Runnable>()

  companion object {
    @JvmStatic
    fun a(scheduler: AndroidUIScheduler) {
      while (true) scheduler.queue.poll()?.run() ?: break
    }
  }
}
