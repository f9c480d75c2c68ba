// Stand-in for Expo modules core (expo.modules.kotlin.jni): the body of a synchronous function that JavaScript calls.
package expo.modules.kotlin.jni

interface JNIFunctionBody {
    fun invoke(args: Array<Any?>): Any?
}
