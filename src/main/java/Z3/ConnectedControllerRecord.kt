package Z3

import java.util.ArrayDeque

/** The session's player info. */
class f1_2

/** Futures sent to a controller, numbered; a releases them all. */
class SequencedFutureManager : app.media.SequenceTracker() {
    @JvmField var released = false

    fun a() {
        released = true
    }
}

/** A controller's connection: its key (a), futures (b), queued commands (c), session (d) and player (e) commands,
 * whether the queue is flushing (f) and player commands queued since the last reset (g). */
open class ConnectedControllerRecord<T>(@JvmField val a: T, @JvmField val b: SequencedFutureManager, @JvmField var d: SessionCommands, @JvmField var e: J2.PlayerCommands) {
    @JvmField val c = ArrayDeque<QueuedCommand>()
    @JvmField var f = false
    @JvmField var g: J2.PlayerCommands = J2.PlayerCommands.EMPTY
}

/** A queued command: run does it. */
fun interface QueuedCommand {
    fun run()
}

object PredefinedCommandMatcher {
    /** Whether a custom action stands for a predefined player or session command. */
    @JvmStatic
    fun m(customAction: String) =
        customAction.startsWith("androidx.media3.session.PLAYER_COMMAND_") || customAction.startsWith("androidx.media3.session.SESSION_COMMAND_")
}

/** Marks the end of the controller's (b) player interaction with the commands queued before a reset (c). */
class PlayerInteractionFinishedCommand(@JvmField val a: app.dispatch.MultiHolder, @JvmField val b: ControllerInfo, @JvmField val c: J2.PlayerCommands) : QueuedCommand {
    @JvmField var finished = false

    override fun run() {
        finished = true
    }
}

/** Tells the session that a controller left (kind 0). */
class ControllerDisconnectedTask(private val session: MediaSessionImpl, private val controller: ControllerInfo, private val kind: Int) : Runnable {
    override fun run() {
        session.disconnected.add(controller)
    }
}

/** A media browser service of the legacy API; f is the connection whose callback runs now. */
open class LegacyMediaBrowserService {
    @JvmField var f: ConnectionRecord? = null
}

/** A browser's connection: d tells who it is. */
class ConnectionRecord(@JvmField val d: a4.RemoteUserInfo)
