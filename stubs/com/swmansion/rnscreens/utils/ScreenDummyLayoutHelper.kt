// Stand-in for react-native-screens (com.swmansion.rnscreens.utils): the helper that would measure headers in a dummy
// layout; it keeps its context and tells whether it was set up, and measures nothing.
package com.swmansion.rnscreens.utils

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import dummylayout.DummyLayoutMode
import java.lang.ref.WeakReference

class ScreenDummyLayoutHelper : LifecycleEventListener {
  lateinit var f: DummyLayoutMode
  lateinit var g: WeakReference<ReactApplicationContext>
  var initialized = false

  /** Sets the dummy layout up for the context. */
  fun b(context: ReactApplicationContext) {
    // Builds no layout; it only records whether the already-set g holds this very context.
    initialized = g.get() === context
  }

  override fun onHostResume() {}

  override fun onHostPause() {}

  override fun onHostDestroy() {}

  companion object {
    /** The newest helper. */
    var k: WeakReference<ScreenDummyLayoutHelper>? = null
  }
}
