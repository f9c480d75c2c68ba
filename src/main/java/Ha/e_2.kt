package Ha

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.I_2

object e_2 {
    /** Pixels to density-independent pixels. */
    @JvmStatic
    fun c(px: Int): Double = app.ui.pxToDp(px.toFloat())
}

object c_2 {
    /** Sends a device event to JavaScript. */
    @JvmStatic
    fun b(context: I_2, event: String, params: WritableMap) = app.ui.emitDeviceEvent(context, event, params)
}
