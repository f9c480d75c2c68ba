// Stand-in for React Native (com.facebook.react.bridge): the promise through which a native method answers JavaScript.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
