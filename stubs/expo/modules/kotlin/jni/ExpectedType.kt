// Stand-in for Expo modules core (expo.modules.kotlin.jni): the JavaScript type a converter expects.
package expo.modules.kotlin.jni

class ExpectedType
