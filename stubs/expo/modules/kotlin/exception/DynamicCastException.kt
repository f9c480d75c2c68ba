// Stand-in for Expo modules core (expo.modules.kotlin.exception): a dynamic value could not be cast.
package expo.modules.kotlin.exception

class DynamicCastException(message: String) : CodedException(message)
