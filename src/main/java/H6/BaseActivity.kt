/*
 * Ties the activity's lifecycle to the application's React host, which it fetches on create and
 * then notifies on resume, pause and destroy; back presses and permission results go through hooks
 * that a subclass can change.
 */
package H6

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactHost
import activity.HostActivity
import permissions.ActivityPermissionHost

/** The React activity: it gets its host from the application. */
open class BaseActivity : Activity(), HostActivity {
  var reactHost: ReactHost? = null
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The application must implement LocalSaveableStateRegistry, or this cast throws.
    reactHost = (application as LocalSaveableStateRegistry).reactHost
  }

  override fun onResume() {
    super.onResume()
    // The ?. skips forwarding while reactHost is still null.
    reactHost?.onHostResume(this)
  }

  override fun onPause() {
    super.onPause()
    reactHost?.onHostPause(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    reactHost?.onHostDestroy(this)
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // Routes through an open method so that a subclass can intercept back.
    handleDefaultBackPressed()
  }

  open fun handleDefaultBackPressed() {
    @Suppress("DEPRECATION")
    super.onBackPressed()
  }

  private var permissionListener: ActivityPermissionHost? = null

  override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: ActivityPermissionHost) {
    // Only one listener is held, so a second request replaces the first.
    permissionListener = listener
    requestPermissions(permissions, requestCode)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // The listener is dropped only once it reports the result as handled.
    if (permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
      permissionListener = null
    }
  }
}
