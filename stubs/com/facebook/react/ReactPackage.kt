// Stand-in for React Native (com.facebook.react): a package of native modules.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactPackage {
  fun createNativeModules(context: ReactApplicationContext): List<NativeModule>
}
