// Stand-in for React Native (com.facebook.react.modules.devloading): the dev loading view; b hides it.
package com.facebook.react.modules.devloading

class DevLoadingModule {
  var visible = true

  companion object {
    @JvmStatic
    fun b(module: DevLoadingModule) {
      module.visible = false
    }
  }
}
