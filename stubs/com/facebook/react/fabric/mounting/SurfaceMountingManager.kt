// Stand-in for React Native (com.facebook.react.fabric.mounting): a surface's mounting manager; b stops the surface.
package com.facebook.react.fabric.mounting

class SurfaceMountingManager {
  var stopped = false

  companion object {
    @JvmStatic
    fun b(manager: SurfaceMountingManager) {
      manager.stopped = true
    }
  }
}
