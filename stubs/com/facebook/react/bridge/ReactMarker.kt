// Stand-in for React Native (com.facebook.react.bridge): hands each logged marker to the listeners.
package com.facebook.react.bridge

import java.util.concurrent.CopyOnWriteArrayList

object ReactMarker {
  fun interface MarkerListener {
    fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
  }

  private val listeners = CopyOnWriteArrayList<MarkerListener>()

  @JvmStatic
  fun addListener(listener: MarkerListener) {
    listeners.addIfAbsent(listener)
  }

  @JvmStatic
  fun logMarker(name: ReactMarkerConstants) {
    for (listener in listeners) listener.logMarker(name, null, 0)
  }
}
