// Stand-in for Expo modules core (expo.modules.kotlin.exception): an error that JavaScript receives with a message.
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause)
