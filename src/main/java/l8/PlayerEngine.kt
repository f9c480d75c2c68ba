/*
 * Defines the player contract and the small value types that travel with it. Listeners get the
 * single-change callbacks and then onEvents, whose PlayerEvents wraps a SparseBooleanArray keyed
 * by the change numbers. Timeline extends MediaItem with a null tag, so one onTimelineChanged
 * parameter typed MediaItem can carry a whole timeline. PositionInfo pairs an index with a
 * position, so discontinuity reports can carry both the old and the new place.
 */
package l8

import android.util.SparseBooleanArray

/** The player: its items, playback state, position, modes and metadata, and the listeners told of their changes. */
interface PlayerEngine {
    fun s(): MediaItem?

    fun getMediaMetadata(): MediaMetadata

    /** Whether the player offers a command now. */
    fun isCommandAvailable(command: Int): Boolean

    /** The track-selection parameters. */
    fun getTrackSelectionParameters(): TrackParams

    fun setTrackSelectionParameters(params: TrackParams)

    fun addListener(listener: PlayerEventListener)

    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    fun getPlaybackState(): Int

    /** The number of media items. */
    fun getMediaItemCount(): Int

    /** Whether it plays now: ready and meant to play. */
    fun isPlaying(): Boolean

    /** Whether it plays once ready. */
    fun getPlayWhenReady(): Boolean

    /** Prepares the items. */
    fun prepare()

    /** Plays or pauses once ready. */
    fun play()

    fun pause()

    fun stop()

    /** Drops every item. */
    fun clearMediaItems()

    /** The current item's index. */
    fun getCurrentMediaItemIndex(): Int

    /**
     * A Timeline is also a MediaItem whose tag is always null, which is how it fits where a
     * MediaItem is expected.
     */
    fun getCurrentTimeline(): Timeline

    /** Seeks to a position of an item; -9223372036854775807 is its default position. */
    fun seekTo(index: Int, positionMs: Long)

    /** Seeks to an item's default position. */
    fun seekToDefaultPosition(index: Int)

    /** Seeks within the current item. */
    fun seekTo(positionMs: Long)

    /** The position in the current item. */
    fun getCurrentPosition(): Long

    /** Seeks to the next (V) or previous (D) item, forward (W) or back (X) within the item. */
    fun V()

    fun D()

    fun W()

    fun X()

    /** Whether an ad plays. */
    fun n(): Boolean

    /** Sets the repeat mode: 0 off, 1 one, 2 all. */
    fun l(repeatMode: Int)

    fun t(shuffle: Boolean)

    /**
     * f returns and y takes the speed-and-pitch pair as one value.
     */
    fun f(): PlaybackParameters

    fun y(params: PlaybackParameters)

    /** Whether the current item is dynamic (a live stream). */
    fun P(): Boolean

    /** The current item's duration; -9223372036854775807 when unknown. */
    fun getDuration(): Long
}

/** A media item; tag is the holder its local configuration carries. */
open class MediaItem(@JvmField val tag: Any?) {
    /** Its metadata. */
    @JvmField var d: MediaMetadata? = null
}

/** The player's items, as its listeners are told of them: getWindowCount() counts them, isEmpty() is true when there are none. */
class Timeline(@JvmField val items: List<MediaItem>) : MediaItem(null) {
    /**
     * Both calls read the list given at construction; the timeline keeps no count of its own.
     */
    fun getWindowCount() = items.size

    fun isEmpty() = items.isEmpty()
}

/** Hears the player. Every method does nothing unless overridden. */
interface PlayerEventListener {
    /** Timed metadata found in the stream. */
    fun t(metadata: G8.TimedMetadata) {}

    fun C(mediaMetadata: MediaMetadata) {}

    /**
     * Note the order: reason comes before playWhenReady.
     */
    fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {}

    /**
     * Both positions are given, so a listener can compare index and positionMs before and after
     * the jump.
     */
    fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {}

    /** The items changed; reason 0 is a changed list. */
    fun onTimelineChanged(timeline: MediaItem, reason: Int) {}

    fun onPlayerError(error: PlaybackException) {}

    /** Called after the others with every change of one step: see [PlayerEvents]. */
    fun onEvents(player: PlayerEngine, events: PlayerEvents) {}

    fun s(videoSize: n8.VideoSize) {}

    fun z(cues: Z8.CueGroup) {}
}

/**
 * The changes of one step: 0 items, 1 item transition, 4 playback state, 5 play-when-ready, 7 playing, 8 repeat,
 * 9 shuffle, 10 error, 11 position discontinuity, 12 speed, 14 metadata.
 */
class PlayerEvents(@JvmField val flags: FlagSet) {
    /** Whether any of the changes happened. */
    fun containsAny(vararg events: Int) = events.any { flags.flags.get(it) }
}

/** A set of flags, in ascending order; get(i) is the i-th. */
class FlagSet(@JvmField val flags: SparseBooleanArray) {
    /**
     * Returns the index-th key in ascending order, including keys mapped to false; for keys {4,
     * 10, 14}, get(0) is 4 and get(2) is 14. PlayerEvents.containsAny does not use this: it reads
     * the array by key through SparseBooleanArray.get, which gives false for an absent key, so
     * containsAny() with no arguments is false.
     */
    fun get(index: Int) = flags.keyAt(index)
}

/** Where the player is: an item's index and the position in it. */
class PositionInfo(@JvmField val index: Int, @JvmField val positionMs: Long)

/** A playback error; a is its code. */
class PlaybackException(message: String?, @JvmField val a: Int) : Exception(message)

/** Playback speed and pitch. */
class PlaybackParameters(@JvmField val speed: Float, @JvmField val pitch: Float)

/** A part of the player; a holds its current metadata (Y). */
class p_2(@JvmField val a: State) {
    /**
     * Y is a var, so the metadata can be swapped in place without a new State or p_2.
     */
    class State(@JvmField var Y: MediaMetadata)
}
