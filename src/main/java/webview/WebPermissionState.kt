/*
 * Tracks a web view's permission requests so that only one activity request is outstanding;
 * requests that arrive meanwhile collect in queuedPermissions.
 */
package webview

import activity.HostActivity
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import app.dispatch3.CallbackAdapter

/** A web view's permission requests: the geolocation and media requests waiting for the activity's answer. */
class WebPermissionState(private val host: HostActivity?) {
    @JvmField val queuedPermissions: MutableList<String> = ArrayList()
    @JvmField var requesting = false
    @JvmField var geolocationCallback: GeolocationPermissions.Callback? = null
    @JvmField var geolocationOrigin: String? = null
    @JvmField var grantedResources: MutableList<String>? = null
    @JvmField var pendingRequest: PermissionRequest? = null

    /**
     * Asks the activity for [permissions] (code 3), and the kind-2 adapter gets the result; while a request is
     * shown, they are queued instead.
     */
    fun requestPermissions(permissions: List<String>) {
        // While one request is showing, new permissions only join the queue.
        if (requesting) {
            queuedPermissions.addAll(permissions)
            return
        }
        val asked = permissions.toTypedArray()
        // The array comes from the argument alone, and the queue is emptied as this request
        // starts.
        queuedPermissions.clear()
        // Set before asking, so calls made during the request are queued.
        requesting = true
        host?.requestPermissions(asked, 3, CallbackAdapter(2, this))
    }
}
