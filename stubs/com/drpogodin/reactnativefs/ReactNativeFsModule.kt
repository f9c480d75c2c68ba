// Stand-in for react-native-fs (com.drpogodin.reactnativefs): answers a pending file pick with the picked file.
package com.drpogodin.reactnativefs

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

class ReactNativeFsModule(context: ReactApplicationContext) : com.facebook.react.bridge.ReactContextBaseJavaModule(context) {
    /** The pick that waits for its result. */
    @JvmField var pending: Promise? = null

    companion object {
        @JvmStatic
        fun a(module: ReactNativeFsModule, uri: Uri?) {
            module.pending?.resolve(uri?.toString())
            module.pending = null
        }
    }

    override fun getName() = "ReactNativeFs"
}
