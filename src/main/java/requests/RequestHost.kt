/*
 * Answers permission requests at once by checking each permission the app already holds;
 * startRequest leaves the pending fields untouched.
 */
package requests

import android.content.Context
import android.content.pm.PackageManager

/** Permission requests of the app; one may wait for the app to come back. */
class RequestHost(private val context: Context) {
  var hasPendingRequest = false
  var pendingCallback: ResponseListener? = null
  var pendingArgs: Array<String>? = null

  /** Answers each permission with whether the app holds it. */
  fun startRequest(permissions: Array<String>, callback: ResponseListener) {
    // Duplicate names give one map entry, and an empty array gives an empty map.
    callback.onResult(permissions.associateWith { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
  }
}

fun interface ResponseListener {
  fun onResult(result: Map<String, Boolean>)
}
