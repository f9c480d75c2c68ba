// Stand-in for React Native (com.facebook.react.bridge): a WritableMap kept in a plain Java map.
package com.facebook.react.bridge

class JavaOnlyMap : WritableMap {
  private val map = HashMap<String, Any?>()

  override fun putInt(key: String, value: Int) {
    map[key] = value
  }

  override fun putDouble(key: String, value: Double) {
    map[key] = value
  }

  override fun putBoolean(key: String, value: Boolean) {
    map[key] = value
  }

  override fun toHashMap() = HashMap(map)

  override fun putArray(key: String, value: WritableArray?) {
    map[key] = value
  }
}
