// Stand-in for React Native (com.facebook.react.modules.camera): reads an image as base64 for JavaScript.
package com.facebook.react.modules.camera

import android.util.Base64
import com.facebook.react.bridge.Callback
import java.net.URL

class ImageStoreManager {
  companion object {
    /** Answers success with the image's bytes in base64, or error with the failure's message. */
    @JvmStatic
    fun a(manager: ImageStoreManager, uri: String, success: Callback, error: Callback) {
      try {
        // Reads through java.net.URL, which has no handler for content: URIs; React Native opens
        // the uri through the ContentResolver.
        success.invoke(Base64.encodeToString(URL(uri).readBytes(), Base64.NO_WRAP))
      } catch (e: Exception) {
        error.invoke("Could not convert $uri: ${e.message}")
      }
    }
  }
}
