// Stand-in for Expo modules core (expo.modules.kotlin.jni): the body of an async function that JavaScript calls with a promise.
package expo.modules.kotlin.jni

interface JNIAsyncFunctionBody {
    fun invoke(args: Array<Any?>, promiseImpl: PromiseImpl)
}
