/*
 * Types a media session uses to decide what a connecting controller may do. The callback answers a
 * connection with a SessionConnectionResult of session and player commands, and answers custom
 * commands with a result code. SessionCommand identifies a command by code and action, and
 * ControllerInfo keeps the results sent back to it by seq.
 */
package Z3

import android.os.Bundle
import ta.ImmutableList

/** A media session's callback: what a connecting controller is granted (onConnect) and its custom commands (onCustomCommand). */
interface MediaSessionCallback {
    /**
     * controller is nullable, so implementations have to handle a null caller.
     */
    fun onConnect(session: PlayerMediaSession, controller: ControllerInfo?): SessionConnectionResult

    /** Answers a custom command; by default it is not supported (-6). */
    fun onCustomCommand(session: PlayerMediaSession, controller: ControllerInfo, command: SessionCommand, args: Bundle): ya.ImmediateFuture = ya.ImmediateFuture(-6)
}

/** A media session over a player (getPlayer). */
class PlayerMediaSession(private val player: l8.PlayerEngine) {
    /**
     * Returns the same engine that was given at construction.
     */
    fun getPlayer() = player
}

/** A controller that connects, by its package name. */
open class ControllerInfo(@JvmField val packageName: String) {
    /** The session results sent to it, by command seq. */
    @JvmField val results = LinkedHashMap<Int, SessionResult>()
}

/** A custom session command: its extras and its action (customAction). */
class SessionCommand(@JvmField val extras: Bundle, @JvmField val customAction: String) {
    /** The command's code; 0 for a custom command. */
    @JvmField var commandCode = 0

    /**
     * Form for predefined commands: extras are empty and the code is set after the primary
     * constructor, which leaves it 0 to mark a custom command.
     */
    constructor(commandCode: Int, customAction: String) : this(Bundle.EMPTY, customAction) {
        this.commandCode = commandCode
    }

    /** Equal to a command with the same code and action; extras are not compared. */
    override fun equals(other: Any?) = other is SessionCommand && other.commandCode == commandCode && other.customAction == customAction

    /**
     * Uses the same two fields as equals, so equal commands hash alike. For example, code 0 with
     * action "x" gives 31 × 0 + 120 = 120.
     */
    override fun hashCode() = 31 * commandCode + customAction.hashCode()
}

/** The session commands a controller may send. */
open class SessionCommands(commands: Collection<SessionCommand>) {
    /**
     * Copied into a HashSet, so commands with the same code and action collapse into one, and
     * later changes to the caller's collection do not show here.
     */
    @JvmField val commands: Collection<SessionCommand> = HashSet(commands)

    companion object {
        // A single shared empty set, also used as DEFAULT_SESSION_COMMANDS.
        @JvmField val EMPTY = SessionCommands(emptySet())
    }
}

/** What a connecting controller is granted: accepted (isAccepted), its session and player commands, its buttons and extras. */
class SessionConnectionResult(
    @JvmField val isAccepted: Boolean,
    @JvmField val availableSessionCommands: SessionCommands,
    @JvmField val availablePlayerCommands: J2.PlayerCommands,
    @JvmField val customLayout: ImmutableList<*>?,
    @JvmField val mediaButtonPreferences: ImmutableList<*>?,
    @JvmField val sessionExtras: Bundle?,
) {
    /**
     * DEFAULT_PLAYER_COMMANDS sets command codes 1 to 35, both included, once, when the companion
     * is first used.
     */
    companion object {
        /** Every player command. */
        @JvmField val DEFAULT_PLAYER_COMMANDS = J2.PlayerCommands(J2.FlagSetBuilder(0).apply { for (c in 1..35) add(c) }.build())

        /**
         * The same object as SessionCommands.EMPTY, so by default no session commands are granted.
         */
        @JvmField val DEFAULT_SESSION_COMMANDS = SessionCommands.EMPTY
    }
}
