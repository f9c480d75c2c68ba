package Ha

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext

object PixelConverter {
    /** Pixels to density-independent pixels. */
    @JvmStatic
    fun c(px: Int): Double = app.ui.pxToDp(px.toFloat())
}

object DeviceEventSender {
    /** Sends a device event to JavaScript. */
    @JvmStatic
    fun b(context: ThemedReactContext, event: String, params: WritableMap) = app.ui.emitDeviceEvent(context, event, params)
}
