// Stand-in for Expo modules core (expo.modules.kotlin.jni): frees native objects of a runtime; this one holds none.
package expo.modules.kotlin.jni

class JNIDeallocator(val flags: Int)
