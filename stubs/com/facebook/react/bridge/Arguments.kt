// Stand-in for React Native (com.facebook.react.bridge): makes the maps handed to JavaScript.
package com.facebook.react.bridge

object Arguments {
  /**
   * Gives a JavaOnlyMap, while React Native's Arguments makes a natively backed WritableNativeMap.
   */
  @JvmStatic
  fun createMap(): WritableMap = JavaOnlyMap()

  @JvmStatic
  fun createArray(): WritableArray = WritableArray()
}
