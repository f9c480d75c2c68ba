package com.facebook.react.uimanager

/** Resolves a custom event name to the name JavaScript registered for it. */
interface Q_2 {
  fun resolveCustomEventName(eventName: String): String?
}
