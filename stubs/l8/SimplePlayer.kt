// Stand-in for the media player library (ExoPlayer's player): holds the player's state and tells its listeners of each change; plays no media.
package l8

import android.util.SparseBooleanArray

class SimplePlayer : PlayerEngine {
    private val listeners = ArrayList<PlayerEventListener>()
    private var items: List<MediaItem> = emptyList()
    private var index = 0
    private var position = 0L
    private var state = 1
    private var playWhenReady = false
    private var repeat = 0
    private var shuffle = false
    private var params = PlaybackParameters(1f, 1f)
    private var metadata = MediaMetadata(null, null, null, "", null)
    private var tracks = TrackParams()

    /** The commands offered: all of them unless taken out. */
    @JvmField val commands = (1..35).toHashSet()

    override fun addListener(listener: PlayerEventListener) {
        // A listener added twice is told twice here, whereas ExoPlayer keeps each listener only
        // once.
        listeners += listener
    }

    fun setItems(list: List<MediaItem>) = change(0, 1, tell = { it.onTimelineChanged(getCurrentTimeline(), 0) }) {
        items = list
        index = 0
        position = 0
    }

    fun setMetadata(md: MediaMetadata) = change(14, tell = { it.C(md) }) { metadata = md }

    /** Fails: back to idle, the error told to the listeners. */
    fun fail(error: PlaybackException) = change(10, tell = { it.onPlayerError(error) }) { setState(1) }

    override fun s() = items.getOrNull(index)

    override fun getMediaMetadata() = metadata

    override fun isCommandAvailable(command: Int) = command in commands

    override fun getTrackSelectionParameters() = tracks

    override fun setTrackSelectionParameters(params: TrackParams) {
        // Tells no listener, unlike ExoPlayer, which reports changed track selection parameters to
        // its listeners.
        tracks = params
    }

    override fun getPlaybackState() = state

    override fun getMediaItemCount() = items.size

    override fun isPlaying() = playWhenReady && state == 3

    override fun getPlayWhenReady() = playWhenReady

    override fun prepare() {
        if (state == 1) change { setState(if (items.isEmpty()) 4 else 3) }
    }

    override fun play() = setPlayWhenReady(true)

    override fun pause() = setPlayWhenReady(false)

    private fun setPlayWhenReady(play: Boolean) {
        if (play != playWhenReady) change(5, tell = { it.onPlayWhenReadyChanged(1, play) }) { playWhenReady = play }
    }

    override fun stop() = change { setState(1) }

    override fun clearMediaItems() = change(0, 1, tell = { it.onTimelineChanged(getCurrentTimeline(), 0) }) {
        items = emptyList()
        index = 0
        position = 0
        if (state != 1) setState(4)
    }

    override fun getCurrentMediaItemIndex() = index

    override fun getCurrentTimeline() = Timeline(items)

    override fun seekTo(index: Int, positionMs: Long) {
        val old = PositionInfo(this.index, position)
        val moved = index != this.index
        change(*if (moved) intArrayOf(1, 11) else intArrayOf(11), tell = { it.onPositionDiscontinuity(old, PositionInfo(index, position), 1) }) {
            this.index = index
            position = if (positionMs == -9223372036854775807L) 0 else maxOf(0, positionMs)
            if (state == 4) setState(3)
        }
    }

    override fun seekToDefaultPosition(index: Int) = seekTo(index, -9223372036854775807L)

    override fun seekTo(positionMs: Long) = seekTo(index, positionMs)

    /**
     * Moves only on seeks, since nothing plays here; ExoPlayer's position advances while it plays.
     */
    override fun getCurrentPosition() = position

    override fun V() {
        if (index + 1 < items.size) seekToDefaultPosition(index + 1) else if (repeat == 2 && items.isNotEmpty()) seekToDefaultPosition(0)
    }

    override fun D() {
        if (position <= 3000 && index > 0) seekToDefaultPosition(index - 1) else seekTo(0)
    }

    /**
     * Not capped at getDuration here, unlike ExoPlayer's offset seeks, which stop at the duration.
     */
    override fun W() = seekTo(position + 15000)

    override fun X() = seekTo(position - 5000)

    override fun n() = false

    override fun l(repeatMode: Int) {
        if (repeatMode != repeat) change(8) { repeat = repeatMode }
    }

    override fun t(shuffle: Boolean) {
        if (shuffle != this.shuffle) change(9) { this.shuffle = shuffle }
    }

    fun shuffled() = shuffle

    fun repeatMode() = repeat

    override fun f() = params

    override fun y(params: PlaybackParameters) = change(12) { this.params = params }

    private val flags = SparseBooleanArray()

    private fun setState(s: Int) {
        if (s != state) flags.put(4, true)
        state = s
    }

    /** Makes a change, then tells each listener its callback and the whole step (7 added when playing changes). */
    private fun change(vararg events: Int, tell: (PlayerEventListener) -> Unit = {}, update: () -> Unit) {
        val playing = isPlaying()
        flags.clear()
        events.forEach { flags.put(it, true) }
        update()
        if (playing != isPlaying()) flags.put(7, true)
        if (flags.size() == 0) return
        val changes = PlayerEvents(FlagSet(flags.clone()))
        for (l in listeners.toList()) {
            tell(l)
            l.onEvents(this, changes)
        }
    }

    /** The current item's duration, as its media would give it. */
    @JvmField var duration = -9223372036854775807L

    override fun P() = false

    override fun getDuration() = if (items.isEmpty()) -9223372036854775807L else duration
}
