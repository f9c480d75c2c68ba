// Stand-in for @dr.pogodin/react-native-static-server (com.drpogodin.reactnativestaticserver): the server module, known by name; it serves nothing.
package com.drpogodin.reactnativestaticserver

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ReactNativeStaticServerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "ReactNativeStaticServer"
}
