// Stand-in for React Native (com.facebook.react.modules.debug): the dev menu (a shows it) and dev settings (a reloads)
// modules; they count what they are asked.
package com.facebook.react.modules.debug

class DevMenuModule {
  var shown = 0

  companion object {
    @JvmStatic
    fun a(module: DevMenuModule) {
      module.shown++
    }
  }
}

class DevSettingsModule {
  var reloads = 0

  companion object {
    @JvmStatic
    fun a(module: DevSettingsModule) {
      module.reloads++
    }
  }
}
