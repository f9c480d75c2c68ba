@file:JvmName("EventEmitterUtils")
package app.ui

import events.ViewUpdate

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.I_2
import com.facebook.react.uimanager.P_2

fun setEventListener(context: I_2?, listener: ViewUpdate?) {
    val manager = P_2.f(context as ReactContext)
    manager.a(listener)
}

fun emitDeviceEvent(context: I_2?, event: String, params: WritableMap) {
    // A null context, null module host or missing emitter drops the event without error.
    val jsModule = context?.a?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) ?: return
    jsModule.emit(event, params)
}
