// Stand-in for React Native (com.facebook.react.bridge): an array that native code fills for JavaScript.
package com.facebook.react.bridge

class WritableArray {
  val values = ArrayList<Any?>()

  fun pushInt(value: Int) {
    values += value
  }
}
