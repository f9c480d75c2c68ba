// Stand-in for React Native (com.facebook.react.bridge): a map that native code fills for JavaScript.
package com.facebook.react.bridge

interface WritableMap {
  fun putInt(key: String, value: Int)
  fun putDouble(key: String, value: Double)
  fun putBoolean(key: String, value: Boolean)
  fun toHashMap(): HashMap<String, Any?>
  fun putArray(key: String, value: WritableArray?)
}
