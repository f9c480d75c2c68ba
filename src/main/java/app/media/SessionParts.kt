/*
 * Holds the pieces a media session uses when a controller connects: who the controller is, the
 * session and player commands it may send, what the app's callback grants it and the state it
 * starts from. SessionImpl.onConnect asks the app's Z3.MediaSessionCallback and turns its answer
 * into a ConnectionResult, whose null layout, buttons and extras leave the session's own values in
 * force. A controller is reached through ControllerCallback, either in this process
 * (LocalControllerCallback) or through its binder, and CallbackUtil tells one it was let go. On
 * the service side, a ControllerRegistry tracks controller keys and a ConnectionHandle gathers
 * requests until it learns its name.
 */
package app.media

import android.app.PendingIntent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.IInterface
import android.os.RemoteException
import android.media.session.MediaSession
import app.collect.ItemList
import app.compat.SessionCompat
import app.dispatch.MultiHolder
import app.mediacommon.PlayerCommandSet
import java.util.concurrent.Executor

/** A controller that connects: its callback, whether it is trusted and the interface version it declared. */
class ControllerDetails(
    packageName: String,
    @JvmField val controllerCallback: Any?,
    @JvmField val trusted: Boolean,
    @JvmField val interfaceVersion: Int,
) : Z3.ControllerInfo(packageName)

/** The session commands a controller may send. */
class SessionCommandSet(commands: Collection<Z3.SessionCommand>) : Z3.SessionCommands(commands) {
    /**
     * A single shared set with no commands, for a controller that is granted none.
     */
    companion object {
        @JvmField val EMPTY = SessionCommandSet(emptySet())
    }
}

/** A controller's connection record, as the controller list keeps it. */
class SessionTask<T>(key: T, sequencer: Z3.SequencedFutureManager, sessionCommands: Z3.SessionCommands, playerCommands: J2.PlayerCommands) :
    Z3.ConnectedControllerRecord<T>(key, sequencer, sessionCommands, playerCommands)

/** Numbers what is sent to a controller. */
open class SequenceTracker {
    /**
     * It is an Int, so after Int.MAX_VALUE the next number handed out wraps round to
     * Int.MIN_VALUE.
     */
    private var next = 0

    /**
     * The lock is the tracker itself, so two threads asking at once get different numbers: next++
     * hands back the old value and then adds one, giving 0, 1, 2 in turn.
     */
    @Synchronized
    fun nextSequence() = next++
}

/** The controller's side of a connection. */
interface ControllerCallback {
    /**
     * Both calls are declared to throw RemoteException, which a controller in another process can
     * raise; seq is the number the message is sent under.
     */
    @Throws(RemoteException::class)
    fun onConnected(seq: Int, state: Bundle)

    @Throws(RemoteException::class)
    fun onDisconnected(seq: Int)
}

/** A controller in this process: keeps the states it is sent; disconnected tells that it was let go. */
class LocalControllerCallback : ControllerCallback {
    /**
     * A LinkedHashMap keeps the states in the order their numbers first came; a second state under
     * the same number replaces the first but keeps its place.
     */
    val connected = LinkedHashMap<Int, Bundle>()
    /**
     * Once true it stays true, since no method here sets it back.
     */
    var disconnected = false

    override fun onConnected(seq: Int, state: Bundle) {
        connected[seq] = state
    }

    /**
     * The number is not kept: any disconnect sets the flag.
     */
    override fun onDisconnected(seq: Int) {
        disconnected = true
    }
}

/** A controller in another process, reached through its binder interface. */
class RemoteControllerCallback(@JvmField val callbackInterface: IInterface)

/**
 * Tells a controller it was let go without letting a RemoteException from a vanished controller
 * reach the caller.
 */
object CallbackUtil {
    @JvmStatic
    fun notifyDisconnected(caller: ControllerCallback) {
        try {
            // Sent under number 0 rather than one from a SequenceTracker; only RemoteException is
            // swallowed, and any other exception still reaches the caller.
            caller.onDisconnected(0)
        } catch (e: RemoteException) {
            // The controller is gone already.
        }
    }
}

/** What a connecting controller is granted; null layout, buttons and extras fall back to the session's. */
class ConnectionResult(
    @JvmField val accepted: Boolean,
    @JvmField val sessionCommands: SessionCommandSet,
    @JvmField val playerCommands: PlayerCommandSet,
    @JvmField val layout: ItemList<*>?,
    @JvmField val buttons: ItemList<*>?,
    @JvmField val extras: Bundle?,
)

/** The state a connected controller starts from. */
class ConnectionState(
    @JvmField val libraryVersion: Int,
    @JvmField val sessionInterfaceVersion: Int,
    @JvmField val sessionBinder: Any?,
    @JvmField val sessionActivity: PendingIntent?,
    @JvmField val layout: ItemList<*>,
    @JvmField val buttons: ItemList<*>,
    @JvmField val commandButtons: ItemList<*>,
    @JvmField val sessionCommands: SessionCommandSet,
    @JvmField val playerCommandsFromSession: PlayerCommandSet,
    @JvmField val playerCommandsFromPlayer: PlayerCommandSet,
    @JvmField val tokenExtras: Bundle,
    @JvmField val sessionExtras: Bundle,
    @JvmField val playerState: PlayerState,
    @JvmField val platformToken: MediaSession.Token?,
) {
    /** The state for a controller of the given interface version. */
    fun toBundle(controllerInterfaceVersion: Int) = Bundle().apply {
        // The bundle carries only the versions, the two extras bundles and the platform token; the
        // layouts, command sets and player state are not put in it.
        putInt("libraryVersion", libraryVersion)
        putInt("sessionInterfaceVersion", sessionInterfaceVersion)
        // This version comes from the caller and not from the state, so one state can be packed
        // for controllers of different versions.
        putInt("controllerInterfaceVersion", controllerInterfaceVersion)
        putBundle("tokenExtras", tokenExtras)
        putBundle("sessionExtras", sessionExtras)
        // putParcelable accepts null, so a session without a platform token still packs.
        putParcelable("platformToken", platformToken)
    }

    companion object {
        @JvmField val BINDER_KEY = "in_process_binder"
    }
}

/** Hands a state to a controller in this process without copying it. */
class StateBinder(@JvmField val state: ConnectionState) : Binder()

/** The player's state as a controller sees it. */
class PlayerState

/** The session's player, with the commands it offers. */
class PlayerWrapper(val availableCommands: PlayerCommandSet)

class SessionTokenData(@JvmField val extras: Bundle)

class SessionTokenInfo(@JvmField val impl: SessionTokenData)

/** A media session: its player and state, the legacy session, the app's callback and defaults for what a connection leaves out. */
class SessionImpl(
    @JvmField val player: PlayerWrapper,
    @JvmField val legacyAdapter: LegacySessionAdapter,
    @JvmField val sessionToken: SessionTokenInfo,
    @JvmField val sessionCallback: Z3.MediaSessionCallback,
    @JvmField val session: Z3.PlayerMediaSession,
) {
    @JvmField var released = false
    @JvmField var playerState = PlayerState()
    /**
     * Layout, buttons and command buttons start as empty lists, so until they are set, a
     * connection whose result leaves layout or buttons null falls back to an empty list.
     */
    @JvmField var defaultLayout = ItemList<Any?>(emptyList())
    @JvmField var defaultButtons = ItemList<Any?>(emptyList())
    @JvmField var commandButtons = ItemList<Any?>(emptyList())
    /**
     * Each session gets its own empty bundle, so sessions never share one default extras object.
     */
    @JvmField var extras = Bundle()
    @JvmField var handleSystemControllers = true

    fun isReleased() = released

    /** What the app's session callback grants the controller. */
    fun onConnect(controller: ControllerDetails): ConnectionResult {
        // The app's callback runs right here on the calling thread, and whatever it throws leaves
        // onConnect.
        val r = sessionCallback.onConnect(session, controller)
        // The answer becomes this module's types: a new SessionCommandSet from its commands, a new
        // PlayerCommandSet from its flags, and ItemLists for layout and buttons only when they are
        // present, so a null stays null.
        return ConnectionResult(r.isAccepted, SessionCommandSet(r.availableSessionCommands.commands), PlayerCommandSet(r.availablePlayerCommands.flags), r.customLayout?.let { ItemList(it) }, r.mediaButtonPreferences?.let { ItemList(it) }, r.sessionExtras)
    }

    companion object {
        /**
         * True only on an exact match of the package name with this one string; any other name,
         * even one that contains it, gives false.
         */
        @JvmStatic
        fun isSystemController(controller: ControllerDetails) = controller.packageName == "com.android.systemui"
    }

    /** The session's main-thread handler. */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /** The controller whose request runs now. */
    @JvmField var currentController: ControllerDetails? = null

    /** The app's answer to a controller's custom command. */
    fun handleCommand(controller: ControllerDetails, message: Z3.SessionCommand, args: Bundle) = sessionCallback.onCustomCommand(session, controller, message, args)
}

/** The session's binder side: the controllers it knows, and those still waiting for an answer. */
class SessionStub(@JvmField val controllers: MultiHolder) {
    /**
     * Being a HashSet, it holds an equal ControllerDetails at most once.
     */
    @JvmField val pendingControllers = HashSet<ControllerDetails>()

    /**
     * Hands back the very same PlayerState object; nothing is taken out before a controller gets
     * it.
     */
    fun filterState(state: PlayerState) = state
}

/** A player command on media items, done for a controller. */
interface PlayerCommandTask {
    fun apply(player: PlayerWrapper, controller: ControllerDetails, args: List<*>)
}

/** The session's callback, asked on the application thread. */
fun interface SessionCallback {
    /**
     * The result may be null, and the caller has to take that as an answer.
     */
    fun resolve(controller: ControllerDetails): Any?
}

class SessionCallbackInvoker(@JvmField val callback: SessionCallback)

/** Who asks for a session through the service. */
class ControllerKey(@JvmField val packageName: String)

/** The service's controllers: each tracked key until it is released. */
class ControllerRegistry {
    @JvmField val tracked = HashSet<ControllerKey>()

    /**
     * Removing a key that is not tracked does nothing.
     */
    fun release(key: ControllerKey) {
        tracked.remove(key)
    }
}

/** A connection that waits for its session. */
class ConnectionHandle {
    /**
     * A list, so requests stay in attach order and one attached twice is held twice.
     */
    @JvmField val requests = ArrayList<ConnectionRequest>()
    /**
     * Name and extras stay null until connect fills them.
     */
    @JvmField var name: String? = null
    @JvmField var extras: Bundle? = null

    fun attach(request: ConnectionRequest) {
        requests += request
    }
}

/** Whether a request's target is active. */
class RequestOwner {
    /**
     * Keyed by target, and HashMap allows one null key, so a null target works too; setting a
     * target again overwrites its flag.
     */
    @JvmField val active = HashMap<Any?, Boolean>()

    fun setActive(target: Any?, value: Boolean) {
        active[target] = value
    }
}

/**
 * Ties a target to the RequestOwner that records whether that target is active.
 */
class ConnectionRequest(@JvmField val owner: RequestOwner, @JvmField val target: Any?)

class ConnectionFuture : app.concurrent.FutureState()

/** The session service's binder: its executor and controller registry. */
class SessionServiceBinder(@JvmField val executor: Executor) {
    /**
     * Each binder has its own registry, so isTracked sees only the keys this binder holds.
     */
    @JvmField val registry = ControllerRegistry()

    fun isTracked(key: ControllerKey) = key in registry.tracked

    /** A controller connects by name: the handle learns it. */
    fun connect(handle: ConnectionHandle, name: String, extras: Bundle) {
        // Overwrites whatever name and extras the handle had, so the last connect wins; the
        // handle's requests are left as they are.
        handle.name = name
        handle.extras = extras
    }
}

/** The legacy session's queue, updated through its owner. */
class QueueUpdater(@JvmField val owner: Any?)

/**
 * Wraps the legacy SessionCompat; updateQueue is static and takes the session as an argument, so
 * it works on any SessionCompat and not only the wrapped one.
 */
class LegacySessionAdapter(@JvmField val sessionCompat: SessionCompat) {
    companion object {
        @JvmStatic
        fun updateQueue(session: SessionCompat, queue: List<*>) {
            session.queue = queue
        }
    }
}

/**
 * toFolderType keeps values from 0 to 6 and maps anything else to 0: 4 gives 4L, while 9 or -1
 * give 0L.
 */
object MediaConversions {
    @JvmField val marker = 0

    /** The Bluetooth folder type of a media folder type (both 0 to 6). */
    @JvmStatic
    fun toFolderType(folderType: Int): Long = if (folderType in 0..6) folderType.toLong() else 0L
}
