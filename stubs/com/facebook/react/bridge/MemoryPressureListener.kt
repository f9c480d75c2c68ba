// Stand-in for React Native (com.facebook.react.bridge): hears the memory pressure level of the device.
package com.facebook.react.bridge

interface MemoryPressureListener {
  fun handleMemoryPressure(level: Int)
}
