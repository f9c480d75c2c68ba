/*
 * A single shared lifecycle listener whose host callbacks do nothing; only the registered flag
 * carries state.
 */
package insets

import com.facebook.react.bridge.LifecycleEventListener

/** Observes the window insets for the screens; registered tells that a context has it. */
object InsetObserver : LifecycleEventListener {
    @JvmField var registered = false

    override fun onHostResume() {}

    override fun onHostPause() {}

    override fun onHostDestroy() {}
}
