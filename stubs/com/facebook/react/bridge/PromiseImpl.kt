// Stand-in for React Native (com.facebook.react.bridge): the promise the bridge hands a native method for a JavaScript call.
package com.facebook.react.bridge

class PromiseImpl : bridge.Promise {
  /** What JavaScript was answered with, in order. */
  val results = ArrayList<Any?>()

  override fun resolve(value: Any?) {
    results += value
  }

  /**
   * Records cause, or an Exception with message, where React Native's PromiseImpl invokes its
   * reject callback with a map.
   */
  override fun reject(code: String, message: String?, cause: Throwable?) {
    results += cause ?: Exception(message)
  }
}
