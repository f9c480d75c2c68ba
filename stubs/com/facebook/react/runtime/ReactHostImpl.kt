// Stand-in for React Native (com.facebook.react.runtime): the React host, made from the app's packages.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.bridge.PromiseImpl

class ReactHostImpl(val context: Context, val packages: List<Any>) : ReactHost {
  /** Calls a native method that answers JavaScript through a promise, as the bridge does. */
  fun callWithPromise(method: (PromiseImpl) -> Unit): PromiseImpl = PromiseImpl().also(method)
}
