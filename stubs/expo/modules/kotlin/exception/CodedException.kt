// Stand-in for Expo modules core (expo.modules.kotlin.exception): an error that JavaScript receives with a message.
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The code that JavaScript is told. */
    var code: String = javaClass.simpleName
        private set

    constructor(code: String, message: String?, cause: Throwable?) : this(message, cause) {
        this.code = code
    }
}
