/*
 * A callback that runs one controller command, identified by seq, on a session.
 */
package Z3

/** A task a media session runs for a controller's command seq; returns its future. */
interface SessionCommandTask {
    fun run(session: MediaSessionImpl, controller: ControllerInfo, seq: Int): Any
}
