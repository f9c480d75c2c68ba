/*
 * Names the types a media session uses for controller work: aliases for the session, controller
 * and item callback types, the interfaces for work run against a controller or a player, and
 * resolved items with their start point.
 */
package app.media

typealias SessionCore = SessionImpl

typealias ControllerHandle = ControllerDetails

typealias ItemsCallback = PlayerCommandTask

/** A controller's custom command. */
typealias CommandMessage = Z3.SessionCommand

/** A session result (code 0 on success). */
typealias CommandResult = Z3.SessionResult

/** Work done for a controller. */
interface ControllerTask {
    /**
     * Gets the details of the controller the work is for.
     */
    fun onReceive(sourceContext: ControllerHandle)
}

/** The session's side of a controller's channel: the session that handles its commands. */
class SessionChannel(@JvmField val commandHandler: SessionImpl)

/** Media items and where to start in them. */
class ResolvedItem(@JvmField val items: List<*>, @JvmField val startIndex: Int, @JvmField val startPositionMs: Long)

/** A player command on resolved media items. */
fun interface SessionRequest {
    /**
     * Runs the command on the player with the items already resolved.
     */
    fun run(player: PlayerWrapper, item: ResolvedItem)
}
