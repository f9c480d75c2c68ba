// Stand-in for React Native (com.facebook.react.modules.core): the JavaScript device-event emitter.
package com.facebook.react.modules.core

class DeviceEventManagerModule {
  interface RCTDeviceEventEmitter {
    fun emit(eventName: String, data: Any?)
  }

  companion object {
    /** JavaScript did not handle the back button: the default handler does. */
    @JvmStatic
    fun a(handler: f7.EventTarget) = handler.invokeDefaultOnBackPressed()
  }
}
