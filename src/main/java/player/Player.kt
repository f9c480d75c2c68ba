/*
 * Declares the player interface that callers drive, the listener type it notifies, and a wrapper
 * that changes the target of notifications. ForwardingListener hands its wrapped listener the
 * stored player rather than the one that raised the event. As a result, a listener registered
 * through a forwarding player sees that forwarding player as the source.
 */
package player

import android.os.Looper

/** A media player: its state, position and tracks, and the commands it takes. */
interface Player {
    fun getTrackInfo(): TrackInfo

    fun setVolumeLevel(level: Int)

    fun getPosition(): Long

    fun addListener(listener: PlayerListener)

    /**
     * Unlike addListener, this fills a single slot, so a second call replaces the first. In
     * PlayerImpl, this listener is notified after all the added ones.
     */
    fun setListener(listener: PlayerListener)

    fun getBufferedPosition(): Long

    fun getPlaybackError(): PlaybackError

    fun isPlaying(): Boolean

    fun getRepeatMode(): Int

    fun getAudioSessionId(): Int

    fun isCommandAvailable(command: Int): Boolean

    fun isLoading(): Boolean

    fun getCurrentMediaItemIndex(): Int

    fun getPlaybackInfo(): PlaybackInfo

    fun getApplicationLooper(): Looper

    fun canChangePosition(): Boolean

    fun getPlayWhenReady(): Boolean

    fun getCurrentTimeline(): Timeline

    fun getContentPosition(): Long

    fun release()

    fun getAudioAttributes(): PlayerParameters

    fun getDuration(): Long

    fun getTrackGroups(type: Int): Tracks

    fun getBufferedPercentage(): Int

    fun setMediaIndex(index: Int)

    fun getPlaybackState(): Int

    fun isPaused(): Boolean

    fun getTotalBufferedDuration(): Long

    fun isCurrentWindowLive(): Boolean

    fun prepare()

    fun getAvailableTracks(): Tracks

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun getCurrentWindowIndex(): Int

    fun getNextWindowIndex(): Int

    fun stopPlayback()

    fun setVideoListener(parameters: PlayerParameters)

    fun getSelectedTrack(): Int
}

/** The player's items. */
typealias Timeline = l8.Timeline

/** A playback error. */
typealias PlaybackError = l8.PlaybackException

/** Hears that the player changed. */
fun interface PlayerListener {
    fun onEvents(player: Player)
}

/** Tells listener of the changes of the player it wraps as changes of player, the one that forwards to it. */
class ForwardingListener(private val player: Player, private val listener: PlayerListener) : PlayerListener {
    /**
     * The incoming argument is ignored and this.player is always passed, so events raised by an
     * inner player reach listener naming the wrapper.
     */
    override fun onEvents(player: Player) = listener.onEvents(this.player)
}

/** The selected tracks. */
class TrackInfo

/** The playback's volume and output. */
class PlaybackInfo

/** Audio or video settings. */
class PlayerParameters

/** Groups of tracks. */
class Tracks
