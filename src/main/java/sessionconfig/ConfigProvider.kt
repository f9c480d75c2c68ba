/*
 * A single-method interface that yields a delegate, possibly null, for sessions.
 */
package sessionconfig

/** Makes the delegate that a session runs through. */
fun interface ConfigProvider {
    fun createDelegate(): Any?
}
