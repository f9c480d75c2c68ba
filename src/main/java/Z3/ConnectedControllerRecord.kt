/*
 * Bookkeeping for a media session's controllers. A ConnectedControllerRecord holds a controller's
 * granted commands, an ArrayDeque of QueuedCommands and flags about flushing that queue. The small
 * command and task types defined here are what goes into that queue or runs against the session.
 */
package Z3

import java.util.ArrayDeque

/** The session's player info. */
class f1_2

/** Futures sent to a controller, numbered; release releases them all. */
class SequencedFutureManager : app.media.SequenceTracker() {
    /**
     * Starts false; release sets it and nothing here clears it.
     */
    @JvmField var released = false

    fun release() {
        released = true
    }
}

/** A controller's connection: its key, futures, queued commands, session and player commands,
 * whether the queue is flushing (f) and player commands queued since the last reset. */
open class ConnectedControllerRecord<T>(@JvmField val controllerKey: T, @JvmField val sequencedFutureManager: SequencedFutureManager, @JvmField var sessionCommands: SessionCommands, @JvmField var playerCommands: J2.PlayerCommands) {
    /**
     * Keeps insertion order; ArrayDeque rejects null, so only non-null commands can be queued.
     */
    @JvmField val commandQueue = ArrayDeque<QueuedCommand>()
    /**
     * Starts false, so a new record is not marked as flushing.
     */
    @JvmField var f = false
    /**
     * Starts EMPTY: no player commands are queued yet.
     */
    @JvmField var queuedPlayerCommands: J2.PlayerCommands = J2.PlayerCommands.EMPTY
}

/** A queued command: run does it. */
fun interface QueuedCommand {
    /**
     * The single method lets a lambda serve as a QueuedCommand.
     */
    fun run()
}

/**
 * Classifies custom actions by two fixed prefixes, so it needs no state. For example,
 * "androidx.media3.session.PLAYER_COMMAND_PLAY" matches, while "LIKE" does not; matching is
 * case-sensitive.
 */
object PredefinedCommandMatcher {
    /** Whether a custom action stands for a predefined player or session command. */
    @JvmStatic
    fun isPredefinedCommand(customAction: String) =
        customAction.startsWith("androidx.media3.session.PLAYER_COMMAND_") || customAction.startsWith("androidx.media3.session.SESSION_COMMAND_")
}

/** Marks the end of the controller's player interaction with the commands queued before a reset (playerCommands). */
class PlayerInteractionFinishedCommand(@JvmField val a: app.dispatch.MultiHolder, @JvmField val controller: ControllerInfo, @JvmField val playerCommands: J2.PlayerCommands) : QueuedCommand {
    /**
     * Starts false and run sets it, so it tells whether this command has run.
     */
    @JvmField var finished = false

    override fun run() {
        finished = true
    }
}

/** Tells the session that a controller left (kind 0). */
class ControllerDisconnectedTask(private val session: MediaSessionImpl, private val controller: ControllerInfo, private val kind: Int) : Runnable {
    override fun run() {
        // Appends even if the controller is already listed, so a repeated disconnect shows up
        // twice.
        session.disconnected.add(controller)
    }
}

/** A media browser service of the legacy API; currentConnection is the connection whose callback runs now. */
open class LegacyMediaBrowserService {
    /**
     * Starts null until a connection is assigned.
     */
    @JvmField var currentConnection: ConnectionRecord? = null
}

/** A browser's connection: browserInfo tells who it is. */
class ConnectionRecord(@JvmField val browserInfo: a4.RemoteUserInfo)
