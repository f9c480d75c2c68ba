/*
 * Declares how a permission result reaches its host, and aliases the type of activity that hosts
 * it.
 */
package permissions

/** Told of a permission request's result; true when it is done with the request. */
interface ActivityPermissionHost {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean
}

typealias PermissionActivity = activity.HostActivity
