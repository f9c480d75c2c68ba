package app.codes

/** Expo's CodedException under the app's name. */
open class CodedException(message: String?) : expo.modules.kotlin.exception.CodedException(message)
