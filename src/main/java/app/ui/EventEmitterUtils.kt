/*
 * Helpers that register a listener through a React context's UI manager and emit named events to
 * JavaScript.
 */
@file:JvmName("EventEmitterUtils")
package app.ui

import events.ViewUpdate

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper

fun setEventListener(context: ThemedReactContext?, listener: ViewUpdate?) {
    // context must be non-null; otherwise the cast to non-null ReactContext throws.
    val manager = UIManagerHelper.f(context as ReactContext)
    manager.a(listener)
}

fun emitDeviceEvent(context: ThemedReactContext?, event: String, params: WritableMap) {
    // If the context or any step of this lookup is null, the event is dropped without error.
    val jsModule = context?.a?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) ?: return
    jsModule.emit(event, params)
}
