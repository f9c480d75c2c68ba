/*
 * Declares the hooks the media session connector works with: receivers for custom commands, a
 * filter that allows or blocks commands, a holder that ties ratings to a playback session, and a
 * navigator that picks which queue items to publish around the current one.
 */
package app.media.callback

import l8.PlayerEngine

/** Handles a custom command sent to the media session; true when it did. */
interface CommandReceiver {
    fun a(player: PlayerEngine, command: String?): Boolean
}

/** Tells whether a media command may run on the player. */
interface CommandFilter {
    fun allowCommand(player: PlayerEngine, command: String): Boolean
}

/** Takes ratings given from outside the app to the session (a). */
class RatingCallback(@JvmField val a: app.playback.PlaybackSession)

/** Publishes the queue around the current item, at most ten items; b is the current one's index, -1 before. */
class QueueNavigator {
    @JvmField var b = -1L

    /** The indices of the published items. */
    var queue: List<Int> = emptyList()
        private set

    fun d(player: PlayerEngine) {
        val count = player.getCurrentTimeline().getWindowCount()
        // The window keeps the current item five places from its start where it can, but stays
        // inside the timeline: with 30 items and current 20, first is max(0, min(15, 20)) = 15,
        // giving items 15 to 24; with current 28 it is min(23, 20) = 20, giving 20 to 29; with 4
        // items first is 0, giving 0 to 3.
        val first = maxOf(0, minOf(player.getCurrentMediaItemIndex() - 5, count - 10))
        queue = (first until minOf(count, first + 10)).toList()
        b = player.getCurrentMediaItemIndex().toLong()
    }
}
