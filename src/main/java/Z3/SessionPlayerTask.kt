/*
 * A callback that acts on the session's player for a given controller.
 */
package Z3

/** A task run on a session's player for a controller. */
interface SessionPlayerTask {
    fun run(player: SessionPlayer, controller: ControllerInfo)
}
