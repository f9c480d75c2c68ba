/*
 * Wraps a player for JavaScript: its status, errors and events go onto the hub's shared flow,
 * which replays the last 64 to anyone who starts collecting late. On creation it registers its own
 * event listener on the player, gives the media session connector a rating callback and then hands
 * the connector the player, which adds the connector's listener as well. PositionTracker keeps a
 * start position until i(null) drops it.
 */
package app.playback

import app.media.callback.MediaSessionConnector
import app.media.callback.RatingCallback
import app.model.EventCode
import app.model.PlaybackErrorInfo
import app.model.PlaybackStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import l8.PlayerEngine

/**
 * A player and what JavaScript is told of it: its status, last error and position, through the hub. It listens to
 * the player and joins it to the media session (connector).
 */
class PlaybackSession(@JvmField val player: PlayerEngine, scope: CoroutineScope) {
    val hub = SessionHub(scope)
    /** The hub, as the rating callback reaches it. */
    val l get() = hub
    var positionMs = 0L
    var positionResetPending = false
    val positionTracker = PositionTracker()
    var errorInfo: PlaybackErrorInfo? = null
    private var current = PlaybackStatus.IDLE
    val status get() = current
    val commandFilter = CommandPermissionFilter(this)
    val connector = MediaSessionConnector()

    init {
        player.addListener(PlaybackEventListener(this))
        // The rating callback is set before setPlayer, so it is in place before the connector
        // starts hearing the player.
        connector.k = RatingCallback(this)
        connector.setPlayer(player)
    }

    fun setStatus(status: PlaybackStatus) {
        // The status is stored before it is emitted, so a collector that reads status on receipt
        // sees the new value.
        current = status
        hub.emit(status)
    }

    fun currentMediaItem() = player.s()
}

/** Carries what the session tells JavaScript, in order; the last 64 stay for late collectors. */
class SessionHub(val scope: CoroutineScope) {
    /**
     * With a replay of 64 and DROP_OLDEST, tryEmit never fails and never suspends: a 65th event
     * pushes the oldest one out of the replay.
     */
    val events = MutableSharedFlow<Any?>(replay = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Under this buffer policy emit does not suspend either, so dispatch returns at once, as the
     * tryEmit paths do.
     */
    suspend fun dispatch(task: Any) = events.emit(task)

    fun post(code: EventCode) {
        events.tryEmit(code)
    }

    fun emit(event: Any) {
        events.tryEmit(event)
    }

    /** An action taken outside the app: a rating or a notification action. */
    fun b(event: Any?) {
        events.tryEmit(event)
    }
}

/** The position to start from once the items are in place; i(null) drops it. */
class PositionTracker {
    var position: Long? = null
        private set

    fun i(position: Long?) {
        this.position = position
    }
}
