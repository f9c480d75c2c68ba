/*
 * Bundles the analytics collector and the track-selection listeners that a component listener
 * reports to. Each Components creates both once, and neither reference can be replaced.
 */
package player

import analytics.AnalyticsCollector

/** Hears the player's renderers and tells the player's analytics and listeners. */
class PlayerComponentListener(@JvmField val player: Components) {
    /** What the player hands its component listener: its analytics collector and its track listeners. */
    class Components {
        @JvmField val analyticsCollector = AnalyticsCollector()
        @JvmField val listeners = ArrayList<(TrackSelectionState) -> Unit>()
    }
}
