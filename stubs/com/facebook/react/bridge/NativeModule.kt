// Stand-in for React Native (com.facebook.react.bridge): a native module, known to JavaScript by its name.
package com.facebook.react.bridge

interface NativeModule {
  fun getName(): String
}
