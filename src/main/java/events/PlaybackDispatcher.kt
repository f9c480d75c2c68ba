/*
 * callback is only stored. notifyListener calls each listener in list order, and one that throws
 * stops the rest.
 */
package events

import player.TrackSelectionState

/** Dispatches a renderer's events to its callback, the player's component listener. */
class PlaybackDispatcher(@JvmField val callback: Any?) {
    companion object {
        @JvmStatic
        fun notifyListener(listeners: List<(TrackSelectionState) -> Unit>, state: TrackSelectionState) {
            listeners.forEach { it(state) }
        }
    }
}
