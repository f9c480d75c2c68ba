/*
 * Wraps a body so it is skipped when the session is already released at the moment the runnable
 * runs, not when it is wrapped.
 */
package W8

/** Runs body for a controller unless the session is released. */
class ReleaseGuardedRunnable(private val session: Z3.MediaSessionImpl, private val controller: Z3.ControllerInfo?, private val body: Runnable) : Runnable {
    override fun run() {
        if (!session.isReleased()) body.run()
    }
}
