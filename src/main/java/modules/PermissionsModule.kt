/*
 * Holds the React context, the listener waiting on the current request, and a FIFO queue of later
 * permission requests.
 */
package modules

import com.facebook.react.bridge.ReactContext
import promises.ResultListener
import java.util.LinkedList

/** Asks for permissions one request at a time (code 13); later requests wait in [queue]. */
class PermissionsModule(@JvmField val contextHolder: ContextHolder?) {
    class ContextHolder(@JvmField val reactContext: ReactContext)

    @JvmField
    var pendingListener: ResultListener? = null

    @JvmField
    val queue = LinkedList<Pair<Array<String>, ResultListener>>()

    /** Each permission's status: "granted" for a result of 0, else "denied". */
    fun buildResult(permissions: Array<String>, grantResults: IntArray): Map<String, String> =
        permissions.indices.associate { permissions[it] to if (grantResults[it] == 0) "granted" else "denied" }
}
