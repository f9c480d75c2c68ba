/*
 * Delegates playback, position and state to an engine, and keeps volume, tracks, duration, error
 * and live state in its own fields. One engine listener is registered at construction, and each
 * engine event fans out to the added listeners and then to the set listener, each given this
 * player. Only getPlayWhenReady, getCurrentTimeline and getPlaybackState check the looper thread;
 * the other members read fields or the engine directly.
 */
package player

import android.os.Looper
import l8.PlayerEventListener
import l8.PlayerEvents
import l8.PlayerEngine

/**
 * A player run through the player engine: the engine keeps the items, state and position, this keeps what it
 * doesn't, and tells its listeners of every change. It may only be used on the thread of looper.
 */
class PlayerImpl(private val engine: PlayerEngine, @JvmField val looper: Looper) : Player {
    @JvmField val listeners = ArrayList<PlayerListener>()
    private var listener: PlayerListener? = null
    @JvmField var trackInfo = TrackInfo()
    @JvmField var playbackInfo = PlaybackInfo()
    @JvmField var audioAttributes = PlayerParameters()
    @JvmField var videoParameters: PlayerParameters? = null
    @JvmField var tracks = Tracks()
    @JvmField var error = PlaybackError(null, 0)
    @JvmField var durationMs = 0L
    @JvmField var bufferedPositionMs = 0L
    @JvmField var audioSessionId = 0
    @JvmField var volume = 100
    @JvmField var repeatMode = 0
    @JvmField var selectedTrack = -1
    @JvmField var live = false
    @JvmField var released = false

    init {
        engine.addListener(object : PlayerEventListener {
            override fun onEvents(player: PlayerEngine, events: PlayerEvents) {
                (listeners + listOfNotNull(listener)).forEach { it.onEvents(this@PlayerImpl) }
            }
        })
    }

    /** The engine's state, read with no thread check (its JVM names keep clear of the Player getters). */
    @get:JvmName("playWhenReadyNow")
    val currentPlayWhenReady get() = engine.getPlayWhenReady()

    @get:JvmName("playbackStateNow")
    val currentPlaybackState get() = engine.getPlaybackState()

    @get:JvmName("timelineNow")
    val currentTimeline get() = engine.getCurrentTimeline()

    fun verifyApplicationThread() {
        // Throws IllegalStateException off the looper's thread. Looper.myLooper() returns null on
        // a thread without a looper, so such threads also fail.
        check(Looper.myLooper() == looper) { "Player is accessed on the wrong thread" }
    }

    override fun getTrackInfo() = trackInfo

    override fun setVolumeLevel(level: Int) {
        volume = level
    }

    override fun getPosition() = engine.getCurrentPosition()

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    /**
     * Never reports less than the current position; for example, a buffered value of 3000 with
     * position 5000 gives 5000.
     */
    override fun getBufferedPosition() = maxOf(bufferedPositionMs, getPosition())

    override fun getPlaybackError() = error

    override fun isPlaying() = engine.isPlaying()

    override fun getRepeatMode() = repeatMode

    override fun getAudioSessionId() = audioSessionId

    override fun isCommandAvailable(command: Int) = engine.isCommandAvailable(command)

    /**
     * True only when the engine's playback state equals 2; every other state counts as not
     * loading.
     */
    override fun isLoading() = engine.getPlaybackState() == 2

    override fun getCurrentMediaItemIndex() = engine.getCurrentMediaItemIndex()

    override fun getPlaybackInfo() = playbackInfo

    override fun getApplicationLooper() = looper

    override fun canChangePosition() = !isCurrentWindowLive()

    override fun getPlayWhenReady(): Boolean {
        verifyApplicationThread()
        return currentPlayWhenReady
    }

    override fun getCurrentTimeline(): Timeline {
        verifyApplicationThread()
        return currentTimeline
    }

    override fun getContentPosition() = getPosition()

    override fun release() {
        // Sets released, stops the engine, and then drops the added listeners; the set listener is
        // not cleared.
        released = true
        engine.stop()
        listeners.clear()
    }

    override fun getAudioAttributes() = audioAttributes

    override fun getDuration() = durationMs

    override fun getTrackGroups(type: Int) = tracks

    /**
     * Returns 0 when the duration is zero or negative. For example, buffered 45000 of 60000 gives
     * 4500000 / 60000 = 75, and the result is clamped to 0..100.
     */
    override fun getBufferedPercentage() = if (durationMs <= 0) 0 else (getBufferedPosition() * 100 / durationMs).toInt().coerceIn(0, 100)

    /**
     * The index is not range-checked here and is passed straight to the engine.
     */
    override fun setMediaIndex(index: Int) = engine.seekToDefaultPosition(index)

    override fun getPlaybackState(): Int {
        verifyApplicationThread()
        return currentPlaybackState
    }

    override fun isPaused() = !engine.getPlayWhenReady()

    /**
     * The buffered position minus the current position; for example, 8000 and 5000 give 3000.
     */
    override fun getTotalBufferedDuration() = getBufferedPosition() - getPosition()

    override fun isCurrentWindowLive() = live

    override fun prepare() = engine.prepare()

    override fun getAvailableTracks() = tracks

    override fun setPlayWhenReady(playWhenReady: Boolean) = if (playWhenReady) engine.play() else engine.pause()

    override fun getCurrentWindowIndex() = engine.getCurrentMediaItemIndex()

    /**
     * Returns -1 at the last item: with 3 items, index 1 gives 2 and index 2 gives -1.
     */
    override fun getNextWindowIndex() = if (engine.getCurrentMediaItemIndex() + 1 < engine.getMediaItemCount()) engine.getCurrentMediaItemIndex() + 1 else -1

    override fun stopPlayback() = engine.stop()

    override fun setVideoListener(parameters: PlayerParameters) {
        videoParameters = parameters
    }

    override fun getSelectedTrack() = selectedTrack
}
