/*
 * Declares an empty event-time type and a mutable holder of playback statistics, whose counters
 * start at zero and whose error starts at null.
 */
package m8

/** When a playback event happened. */
class EventTime

/** Playback stats: the last loaded data type (v), the last error (n), the dropped (x) and skipped (y) frames. */
class PlaybackStats {
    @JvmField var v = 0
    @JvmField var n: l8.PlaybackException? = null
    @JvmField var x = 0
    @JvmField var y = 0
}
