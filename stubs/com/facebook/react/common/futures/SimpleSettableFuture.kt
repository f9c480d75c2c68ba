// Stand-in for React Native (com.facebook.react.common.futures): a future set once, by value or by exception.
package com.facebook.react.common.futures

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class SimpleSettableFuture<T> {
  private val done = CountDownLatch(1)
  private var value: T? = null
  private var error: Exception? = null

  /**
   * A second set or setException overwrites the first here; React Native's SimpleSettableFuture
   * throws IllegalStateException.
   */
  fun set(result: T?) {
    value = result
    done.countDown()
  }

  fun setException(e: Exception) {
    error = e
    done.countDown()
  }

  fun get(): T? {
    done.await()
    error?.let { throw ExecutionException(it) }
    return value
  }
}
