// Stand-in for Expo modules core (expo.modules.kotlin.jni.worklets): the native side of a worklet runtime.
package expo.modules.kotlin.jni.worklets

class WorkletNativeRuntime
