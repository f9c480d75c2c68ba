/*
 * Serves two owners, chosen by kind. Kind 0 treats owner as a weak reference to a request host
 * and, on resume, replays a deferred request. Any other kind treats owner as an IntentModule and
 * answers its queued initial-URL promises.
 */
package app.lifecycle

import requests.RequestHost

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.modules.intent.IntentModule
import java.lang.ref.WeakReference

class LifecycleListener(private val kind: Int, private val owner: Any) : LifecycleEventListener {
    override fun onHostResume() {
        when (kind) {
            0 -> {
                val module = (owner as WeakReference<RequestHost?>).get() ?: return
                if (!module.hasPendingRequest) {
                    return
                }
                // The flag and both pending fields are cleared before dispatch, so a later resume
                // cannot replay this request. The !! calls rely on both fields being set whenever
                // the flag is true.
                module.hasPendingRequest = false
                val callback = module.pendingCallback!!
                val permissions = module.pendingArgs!!
                module.pendingCallback = null
                module.pendingArgs = null
                // An empty request completes at once with an empty map and starts nothing.
                if (permissions.size == 0) {
                    callback.onResult(LinkedHashMap())
                } else {
                    module.startRequest(permissions, callback)
                }
            }
            else -> {
                val module = owner as IntentModule
                // Unregistering first means this branch runs at most once per registration.
                module.reactApplicationContext.removeLifecycleEventListener(this)
                synchronized(module) {
                    for (promise in module.pendingOpenURLPromises) {
                        module.getInitialURL(promise)
                    }
                    module.initialURLListener = null
                    module.pendingOpenURLPromises.clear()
                }
            }
        }
    }

    override fun onHostPause() {
        when (kind) {
            0 -> {
                val module = (owner as WeakReference<RequestHost?>).get() ?: return
            }
            else -> {
            }
        }
    }

    override fun onHostDestroy() {
        when (kind) {
            0 -> {
                val module = (owner as WeakReference<RequestHost?>).get() ?: return
            }
            else -> {
            }
        }
    }

    private fun dispatchPending() {
    }

    private fun releaseHandle() {
    }
}
