// Stand-in for React Native (com.facebook.react.bridge): a JavaScript callback that native code invokes.
package com.facebook.react.bridge

fun interface Callback {
  fun invoke(vararg args: Any?)
}
