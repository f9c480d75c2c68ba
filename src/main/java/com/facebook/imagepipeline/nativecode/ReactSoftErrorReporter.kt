/*
 * Logs React host soft errors as warnings under the ReactNative tag.
 */
package com.facebook.imagepipeline.nativecode

import android.util.Log

object ReactSoftErrorReporter {
    /** Reports a soft error of the React host: logged, never thrown. */
    @JvmStatic
    fun r0(context: app.dispatch.ReactHostContext, message: String) {
        Log.w("ReactNative", message)
    }
}
