/*
 * Lets callers request permissions from an activity, passing a requestCode and the host that is
 * told the result.
 */
package activity

import permissions.ActivityPermissionHost

/** An activity that asks for permissions and tells [listener] of the result. */
interface HostActivity {
    fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: ActivityPermissionHost)
}
