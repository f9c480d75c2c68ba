package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext
import events.ViewUpdateDispatcher
import java.util.WeakHashMap

object P_2 {
  private val dispatchers = WeakHashMap<ReactContext, ViewUpdateDispatcher>()

  /** The event dispatcher of a React context. */
  @JvmStatic
  fun f(context: ReactContext): ViewUpdateDispatcher = synchronized(dispatchers) { dispatchers.getOrPut(context) { ViewUpdateDispatcher() } }
}
