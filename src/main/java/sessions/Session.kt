/*
 * Declares sessions, a factory that makes them, and a session holding a context with its delegate.
 */
package sessions

/** A session. */
interface Session

/** Makes sessions. */
interface SessionFactory {
    fun createSession(): Session
}

/** A session in a context, run through the delegate its configuration made. */
class ContextSession(@JvmField val context: android.content.Context, @JvmField val delegate: Any?) : Session
