// Stand-in for React Native (com.facebook.react.bridge): the React context, its current activity, lifecycle listeners and JS modules.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArraySet

open class ReactContext(base: Context) : ContextWrapper(base) {
  var currentActivity: Activity? = null
  private val listeners = CopyOnWriteArraySet<LifecycleEventListener>()
  /** Each call made to a JavaScript module: the method name, then its arguments. */
  val jsCalls = ArrayList<List<Any?>>()

  /**
   * Only adds the listener; React Native also calls its onHostResume at once when the host is
   * already resumed.
   */
  fun addLifecycleEventListener(listener: LifecycleEventListener) {
    listeners += listener
  }

  fun removeLifecycleEventListener(listener: LifecycleEventListener) {
    listeners -= listener
  }

  /** The host's activity resumed: it becomes the current one and every listener hears it. */
  fun onHostResume(activity: Activity?) {
    currentActivity = activity
    listeners.forEach { it.onHostResume() }
  }

  fun onHostPause() {
    listeners.forEach { it.onHostPause() }
  }

  /** The host's activity ended: every listener hears it, then there is no current activity. */
  fun onHostDestroy() {
    listeners.forEach { it.onHostDestroy() }
    currentActivity = null
  }

  /**
   * The proxy records each call and returns null; React Native's proxy sends the call to
   * JavaScript.
   */
  fun <T> getJSModule(type: Class<T>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
      jsCalls += listOf(method.name, *(args ?: emptyArray()))
      null
    })
}
