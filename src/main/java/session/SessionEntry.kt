/*
 * Holds a media controller's view of its session: the binder, commands, button lists, player info
 * and extras, with the nested classes as plain holders. The companion chooses the buttons to show:
 * one resolver prefers button preferences and the other the custom layout, each falling back to
 * the other list when empty, and both keep only buttons whose command is allowed. A binder death
 * marks the controller released, and isConnected reports only whether a session binder is stored.
 */
package session

import android.app.PendingIntent
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface

/** A media controller's link to its session: what the session's connection result told it. */
class SessionEntry(@JvmField val context: Context, @JvmField val token: SessionToken, @JvmField val controller: Controller) {
    /** The controller that the application holds: its handler, its listener and the result it waits for. */
    class Controller(@JvmField val handler: Handler, @JvmField val listener: Any?) {
        @JvmField var connected = false
        @JvmField var released = false
        @JvmField val pending = Pending()

        /**
         * Sets released and nothing else, so a second call changes nothing.
         */
        fun release() {
            released = true
        }
    }

    /** The application's wait for the connection: [result] is set once it is ready and a controller is there. */
    class Pending {
        @JvmField var ready = false
        @JvmField var controller: Controller? = null
        @JvmField var result: Controller? = null

        /**
         * Stores the result without checking ready or the controller field.
         */
        fun complete(controller: Controller) {
            result = controller
        }
    }

    @JvmField var sessionBinder: IInterface? = null
    @JvmField var sessionActivity: PendingIntent? = null
    @JvmField var sessionCommands: Set<*> = emptySet<Any?>()
    @JvmField var commandsFromSession: Set<*> = emptySet<Any?>()
    @JvmField var commandsFromPlayer: Set<*> = emptySet<Any?>()
    @JvmField var intersectedCommands: Set<*> = emptySet<Any?>()
    @JvmField var layoutSource: List<*> = emptyList<Any?>()
    @JvmField var preferencesSource: List<*> = emptyList<Any?>()
    @JvmField var buttonPreferences: List<*> = emptyList<Any?>()
    @JvmField var customLayout: List<*> = emptyList<Any?>()
    @JvmField var commandButtonsForMediaItems: Map<String?, Any?> = emptyMap()
    /**
     * Starts at event time 0 in period 0 until replaced.
     */
    @JvmField var playerInfo = PlayerInfo(ConnectionState(0, 0))
    @JvmField var platformController: MediaController? = null
    @JvmField var connectedToken: SessionToken? = null
    /**
     * Bundle.EMPTY is an unmodifiable shared bundle, so this field must be replaced rather than
     * filled.
     */
    @JvmField var sessionExtras: Bundle = Bundle.EMPTY
    /**
     * A HashSet, so each sequence number is held at most once.
     */
    @JvmField val pendingSequences = HashSet<Int>()

    /** A dead session binder releases the controller. */
    @JvmField val deathRecipient = IBinder.DeathRecipient { controller.release() }

    fun isConnected() = sessionBinder != null

    companion object {
        @JvmStatic
        fun intersectCommands(a: Set<*>, b: Set<*>): Set<*> = a.intersect(b)

        /** The button preferences, else the custom layout, keeping the buttons whose command is available. */
        @JvmStatic
        fun resolvePreferences(prefs: List<*>, layout: List<*>, sessionCmds: Set<*>, playerCmds: Set<*>, extras: Bundle): List<*> =
            available(prefs.ifEmpty { layout }, sessionCmds, playerCmds)

        /** The custom layout, else the button preferences, keeping the buttons whose command is available. */
        @JvmStatic
        fun resolveLayout(prefs: List<*>, layout: List<*>, extras: Bundle, sessionCmds: Set<*>, playerCmds: Set<*>): List<*> =
            available(layout.ifEmpty { prefs }, sessionCmds, playerCmds)

        /**
         * A button with no command always stays; code 0 is matched by its action in sessionCmds,
         * any other code by number in playerCmds. Command(0, like) stays if sessionCmds holds
         * like, and Command(5, null) if playerCmds holds 5; an element that is not a SessionTag
         * throws.
         */
        private fun available(buttons: List<*>, sessionCmds: Set<*>, playerCmds: Set<*>) = buttons.filter {
            val command = (it as SessionTag).command
            command == null || if (command.code == 0) command.action in sessionCmds else command.code in playerCmds
        }
    }
}

/** What a session tells a controller when it accepts it. */
class SessionRecord(@JvmField val binder: IInterface) {
    /**
     * Every field starts empty, zero or null until set.
     */
    @JvmField var buttons: List<*> = emptyList<Any?>()
    @JvmField var sessionExtras: Bundle = Bundle.EMPTY
    @JvmField var sessionActivity: PendingIntent? = null
    @JvmField var sessionCommands: Set<*> = emptySet<Any?>()
    @JvmField var sessionPlayerCommands: Set<*> = emptySet<Any?>()
    @JvmField var playerCommands: Set<*> = emptySet<Any?>()
    @JvmField var customLayout: List<*> = emptyList<Any?>()
    @JvmField var buttonPreferences: List<*> = emptyList<Any?>()
    @JvmField var playerInfo = PlayerInfo(ConnectionState(0, 0))
    @JvmField var platformToken: MediaSession.Token? = null
    @JvmField var version = 0
    @JvmField var interfaceVersion = 0
    @JvmField var tokenExtras: Bundle = Bundle.EMPTY
}

/** A button and the command it sends (code 0 for a custom command, by its action). */
class SessionTag(@JvmField val command: Command?) {
    /**
     * With code 0 a null action matches only a null element in sessionCmds.
     */
    class Command(@JvmField val code: Int, @JvmField val action: String?)
}

/** A session's identity. */
class SessionToken(@JvmField val info: Info) {
    /**
     * Packs the seven values into an Info in the same order.
     */
    constructor(uid: Int, version: Int, interfaceVersion: Int, packageName: String, binder: IInterface?, extras: Bundle, platformToken: MediaSession.Token?) :
        this(Info(uid, version, interfaceVersion, packageName, binder, extras, platformToken))

    class Info(
        @JvmField val uid: Int,
        @JvmField val version: Int,
        @JvmField val interfaceVersion: Int,
        @JvmField val packageName: String,
        @JvmField val binder: IInterface?,
        @JvmField val extras: Bundle,
        @JvmField val platformToken: MediaSession.Token?,
    )
}

/** The player's state as the controller knows it. */
class PlayerInfo(@JvmField val connectionState: ConnectionState) {
    /**
     * Returns a new PlayerInfo; this one is left as it was.
     */
    fun copyWithState(state: ConnectionState) = PlayerInfo(state)
}

/** The playback position at an event time, in a period. */
class ConnectionState(@JvmField val eventTime: Long, @JvmField val periodIndex: Int)

object ConnectionResult {
    /** Whether two positions are in the same period. */
    @JvmStatic
    fun isCompatible(a: ConnectionState, b: ConnectionState) = a.periodIndex == b.periodIndex
}

/** Told of a session's messages. */
interface ControllerSession {
    fun onConnectionResult(session: SessionEntry)
}
