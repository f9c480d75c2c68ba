// Stand-in for expo-modules-core (expo.modules.kotlin.jni.worklets): a worklet handed in from JavaScript.
package expo.modules.kotlin.jni.worklets

class Worklet
