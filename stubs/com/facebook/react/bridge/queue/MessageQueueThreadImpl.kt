// Stand-in for React Native (com.facebook.react.bridge.queue): the message queue thread's call on its queue.
package com.facebook.react.bridge.queue

import com.facebook.react.common.futures.SimpleSettableFuture
import java.util.concurrent.Callable

class MessageQueueThreadImpl {
  companion object {
    /** Runs the callable and sets the future to its result or to what it threw. */
    @JvmStatic
    fun a(future: SimpleSettableFuture<Any?>, callable: Callable<*>) {
      // Calls the callable at once on the caller's thread; React Native's MessageQueueThreadImpl
      // runs it on its queue thread.
      try {
        future.set(callable.call())
      } catch (e: Exception) {
        future.setException(e)
      }
    }
  }
}
