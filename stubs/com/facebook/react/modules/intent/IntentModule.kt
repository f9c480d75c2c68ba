// Stand-in for React Native (com.facebook.react.modules.intent): answers the URL that opened the activity.
package com.facebook.react.modules.intent

import app.lifecycle.LifecycleListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

class IntentModule(val reactApplicationContext: ReactApplicationContext) {
  val pendingOpenURLPromises = ArrayList<Promise>()
  var initialURLListener: LifecycleEventListener? = null

  /** Without an activity the promise waits for the next resume. */
  fun getInitialURL(promise: Promise) {
    val activity = reactApplicationContext.currentActivity
    if (activity != null) {
      // Resolves with the intent's data whatever its action; React Native does so only for view
      // and NDEF-discovered intents.
      promise.resolve(activity.intent?.data?.toString())
      return
    }
    synchronized(this) {
      pendingOpenURLPromises += promise
      if (initialURLListener == null) {
        initialURLListener = LifecycleListener(1, this).also { reactApplicationContext.addLifecycleEventListener(it) }
      }
    }
  }
}
