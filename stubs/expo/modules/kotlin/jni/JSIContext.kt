// Stand-in for Expo modules core (expo.modules.kotlin.jni): the native JSI context of a runtime.
package expo.modules.kotlin.jni

class JSIContext
