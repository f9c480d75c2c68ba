// Stand-in for Expo modules core (expo.modules.kotlin.exception): wraps an error no other exception describes.
package expo.modules.kotlin.exception

class UnexpectedException(cause: Throwable) : CodedException(cause.message, cause)
