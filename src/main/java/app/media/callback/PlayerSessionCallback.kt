/*
 * Turns media-session requests (transport, seek, repeat, shuffle, speed, rating, custom commands
 * and actions) into calls on owner.i. Each request is gated by MediaSessionConnector.a or
 * MediaSessionConnector.b with its own bit value. As a PlayerEventListener it also reacts to
 * batches of player events and remembers the last media item index and window count between
 * batches. Depending on what changed, it then calls owner.d(), owner.c() or both. Several
 * callbacks are empty and ignore their request.
 */
package app.media.callback

import E.MediaSessionCallback

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.PlaybackStateCompat

import d5.ExternalRating

import e5.MediaNotificationManager

import l8.PlaybackParameters
import l8.PlayerEvents
import l8.PlayerEventListener
import l8.PlayerEngine

import app.media.callback.CommandReceiver
import app.media.callback.MediaSessionConnector

class PlayerSessionCallback(@JvmField val owner: MediaSessionConnector) : MediaSessionCallback(2), PlayerEventListener {
    /**
     * The rating goes out only when owner.i and owner.k are both set; otherwise it is dropped
     * without notice.
     */
    override fun B0(rating: RatingCompat?) {
        if (owner.i != null) {
            val filter = owner.k
            if (filter != null) {
                filter.a.l.b(ExternalRating(rating))
            }
        }
    }
    /**
     * Follows the same path as B0, and the extras bundle is not used.
     */
    override fun C0(rating: RatingCompat?, extras: Bundle?) {
        if (owner.i != null) {
            val filter = owner.k
            if (filter != null) {
                filter.a.l.b(ExternalRating(rating))
            }
        }
    }

    override fun E0(repeatMode: Int) {
        // Session repeat constants are remapped: REPEAT_MODE_ONE gives 1, REPEAT_MODE_ALL and
        // REPEAT_MODE_GROUP give 2, and NONE or any unknown value gives 0.
        if (MediaSessionConnector.a(owner, 262144L)) {
            val repeat = when (repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_ONE -> 1
                PlaybackStateCompat.REPEAT_MODE_ALL, PlaybackStateCompat.REPEAT_MODE_GROUP -> 2
                else -> 0
            }
            owner.i.l(repeat)
        }
    }

    override fun H() {}

    override fun H0(shuffleMode: Int) {
        if (MediaSessionConnector.a(owner, 2097152L)) {
            // Only ALL and GROUP turn shuffling on; SHUFFLE_MODE_NONE or an unknown value turns it
            // off.
            val enabled = shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL ||
                    shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP
            owner.i.t(enabled)
        }
    }

    /**
     * Media item index seen at the end of the previous onEvents call, compared with the current
     * index to spot item changes.
     */
    @JvmField
    var lastWindowIndex: Int = 0
    /**
     * Window count from the last timeline-change batch; it is updated only when flag 0 is present.
     */
    @JvmField
    var lastWindowCount: Int = 0
    /**
     * The command goes first to the entries of owner.d, then to those of owner.e, and stops at the
     * first whose a() returns true. Each entry must be a CommandReceiver or the cast throws.
     * extras and receiver are not used, and nothing happens while owner.i is null.
     */
    override fun I(command: String?, extras: Bundle?, receiver: ResultReceiver?) {
        val customCommands = owner.e
        val customActions = owner.d
        if (owner.i != null) {
            for (action in customActions) {
                if ((action as CommandReceiver).a(owner.i, command)) {
                    return
                }
            }
            for (cmd in customCommands) {
                if ((cmd as CommandReceiver).a(owner.i, command)) {
                    return
                }
            }
        }
    }
    override fun onEvents(player: PlayerEngine, events: PlayerEvents) {
        val flags = events.flags
        var positionChanged = false
        var stateChanged = false

        // 11: position discontinuity
        if (flags.flags.get(11)) {
            // A discontinuity that stays on the same item index only marks state as changed; a new
            // index also marks the position.
            if (lastWindowIndex != player.getCurrentMediaItemIndex()) {
                val timer = owner.j
                if (timer != null) {
                    // With timer.b not -1 and at most 10 windows, timer.b is just set to the new
                    // index, and only for a non-empty timeline. In every other case
                    // timer.d(player) runs.
                    if (timer.b != -1L && player.getCurrentTimeline().getWindowCount() <= 10) {
                        if (!player.getCurrentTimeline().isEmpty()) {
                            timer.b = player.getCurrentMediaItemIndex().toLong()
                        }
                    } else {
                        timer.d(player)
                    }
                }
                positionChanged = true
            }
            stateChanged = true
        }

        // 0: timeline changed
        if (flags.flags.get(0)) {
            // A timeline change always marks the position. State is marked when owner.j is set, or
            // when the window count or item index differs from the stored values.
            val windowCount = player.getCurrentTimeline().getWindowCount()
            val windowIndex = player.getCurrentMediaItemIndex()
            val timer = owner.j
            if (timer != null) {
                timer.d(player)
                stateChanged = true
            } else if (lastWindowCount != windowCount || lastWindowIndex != windowIndex) {
                stateChanged = true
            }
            lastWindowCount = windowCount
            positionChanged = true
        }
        // Must run after both checks above, since they compare against the index from the previous
        // batch.
        lastWindowIndex = player.getCurrentMediaItemIndex()

        // Any of these event flags forces a state update without marking the position.
        if (events.containsAny(4, 5, 7, 8, 12)) {
            stateChanged = true
        }

        if (events.containsAny(9)) {
            val timer = owner.j
            if (timer != null) {
                val currentPlayer = owner.i
                if (currentPlayer != null) {
                    // Unlike the other branches, this passes owner.i rather than the player
                    // argument.
                    timer.d(currentPlayer)
                }
            }
            stateChanged = true
        }

        // When both are marked, owner.d() runs before owner.c().
        if (stateChanged) {
            owner.d()
        }
        if (positionChanged) {
            owner.c()
        }
    }

    override fun K0() {
        // Gated by MediaSessionConnector.b rather than a, as are N0 and Q0.
        if (MediaSessionConnector.b(owner, 32L)) {
            owner.i.V()
        }
    }
    override fun N(action: String?) {
        if (owner.i != null && owner.g.containsKey(action)) {
            // The cast fails if the stored value is not an e5.CustomActionReceiver; owner.d() runs
            // after MediaNotificationManager.b.
            val customActionReceiver = owner.g[action] as e5.CustomActionReceiver
            MediaNotificationManager.b(customActionReceiver.c, action)
            owner.d()
        }
    }
    override fun N0() {
        if (MediaSessionConnector.b(owner, 16L)) {
            owner.i.D()
        }
    }

    override fun P() {
        if (MediaSessionConnector.a(owner, 64L)) {
            owner.i.W()
        }
    }

    override fun Q0(windowIndex: Long) {
        if (MediaSessionConnector.b(owner, 4096L)) {
            val player = owner.i
            val timeline = player.getCurrentTimeline()
            if (timeline.isEmpty() || player.n()) {
                return
            }
            val windowIndexInt = windowIndex.toInt()
            // The index must lie within the timeline: with 3 windows, 2 seeks to that window's
            // default position, while 3 or -1 is ignored.
            if (windowIndexInt in 0..<timeline.getWindowCount()) {
                player.seekToDefaultPosition(windowIndexInt)
            }
        }
    }

    override fun S(intent: Intent?): Boolean {
        // Returns exactly the superclass result.
        return super.S(intent) || false
    }

    override fun T() {
        if (MediaSessionConnector.a(owner, 2L)) {
            owner.i.pause()
        }
    }

    override fun T0() {
        if (MediaSessionConnector.a(owner, 1L)) {
            owner.i.stop()
            if (owner.n) {
                owner.i.clearMediaItems()
            }
        }
    }

    /**
     * Before play(), an idle player gets prepare() and an ended one is repositioned within its current
     * window. Other states go straight to play().
     */
    override fun W() {
        if (MediaSessionConnector.a(owner, 4L)) {
            // 1: idle, 4: ended
            if (owner.i.getPlaybackState() == 1) {
                owner.i.prepare()
            } else if (owner.i.getPlaybackState() == 4) {
                owner.i.seekTo(owner.i.getCurrentMediaItemIndex(), -9223372036854775807L)
            }
            owner.i.play()
        }
    }

    override fun Z() {}
    override fun b0() {}
    override fun d0() {}
    override fun f0() {}
    override fun i0() {}
    override fun k0() {}
    override fun m0() {}
    override fun o0() {}

    override fun q0() {
        if (MediaSessionConnector.a(owner, 8L)) {
            owner.i.X()
        }
    }
    override fun t0(posMs: Long) {
        if (MediaSessionConnector.a(owner, 256L)) {
            val currentPlayer = owner.i
            // The seek stays in the current media item; only the position within it changes.
            currentPlayer.seekTo(currentPlayer.getCurrentMediaItemIndex(), posMs)
        }
    }
    override fun w0() {}
    /**
     * Non-positive speeds are ignored, and the new parameters keep the pitch from the current ones.
     */
    override fun x0(speed: Float) {
        if (MediaSessionConnector.a(owner, 4194304L) && speed > 0.0f) {
            val player = owner.i
            val params = player.f()
            player.y(PlaybackParameters(speed, params.pitch))
        }
    }
    override fun y() {}
}
