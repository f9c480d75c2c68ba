// Stand-in for Expo modules core (expo.modules.kotlin.jni): the promise that answers a JavaScript async call.
package expo.modules.kotlin.jni

import expo.modules.kotlin.exception.CodedException

class PromiseImpl {
    /** What JavaScript was answered with, in order. */
    val results = ArrayList<Any?>()

    fun resolve(value: Any?) {
        results += value
    }

    fun reject(error: CodedException) {
        results += error
    }
}
