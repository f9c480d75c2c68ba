/*
 * Gives each React context one shared event dispatcher and finds a view's surface id.
 */
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReactContext
import events.ViewUpdateDispatcher
import java.util.WeakHashMap

object UIManagerHelper {
  /**
   * Weak keys let a dispatcher go once its context is collected, and the lock guards the map.
   */
  private val dispatchers = WeakHashMap<ReactContext, ViewUpdateDispatcher>()

  /** The event dispatcher of a React context. */
  @JvmStatic
  fun f(context: ReactContext): ViewUpdateDispatcher = synchronized(dispatchers) { dispatchers.getOrPut(context) { ViewUpdateDispatcher() } }

  /** The surface of a view: the id of its root view. */
  @JvmStatic
  fun j(view: View): Int = view.rootView.id
}
