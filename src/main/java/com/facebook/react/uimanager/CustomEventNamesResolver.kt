/*
 * Maps custom event names to their registered JavaScript names.
 */
package com.facebook.react.uimanager

/** Resolves a custom event name to the name JavaScript registered for it. */
interface CustomEventNamesResolver {
  fun resolveCustomEventName(eventName: String): String?
}
