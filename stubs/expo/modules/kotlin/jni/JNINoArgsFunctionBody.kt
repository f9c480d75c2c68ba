// Stand-in for Expo modules core (expo.modules.kotlin.jni): the body of a function that JavaScript calls with no arguments.
package expo.modules.kotlin.jni

interface JNINoArgsFunctionBody {
    fun invoke(): Any?
}
