// Stand-in for React Native (com.facebook.react.runtime): a running React instance; keeps the JavaScript segments
// registered with it and the last memory pressure level it heard.
package com.facebook.react.runtime

class ReactInstance {
  val segments = HashMap<Int, String>()
  var memoryPressure = -1
    private set

  /** Registers the JavaScript segment at path under its id. */
  fun f(segmentId: Int, path: String) {
    segments[segmentId] = path
  }

  fun handleMemoryPressure(level: Int) {
    memoryPressure = level
  }
}
