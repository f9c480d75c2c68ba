// Stand-in for React Native (com.facebook.react.bridge): hears the host activity resume, pause and end.
package com.facebook.react.bridge

interface LifecycleEventListener {
  fun onHostResume()
  fun onHostPause()
  fun onHostDestroy()
}
