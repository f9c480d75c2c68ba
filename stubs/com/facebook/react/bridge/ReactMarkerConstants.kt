// Stand-in for React Native (com.facebook.react.bridge): the markers the app logs or listens for.
package com.facebook.react.bridge

enum class ReactMarkerConstants {
  CONTENT_APPEARED,
  REACT_CONTEXT_THREAD_END,
  VM_INIT,
}
