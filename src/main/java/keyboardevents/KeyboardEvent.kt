/*
 * An immutable payload for one keyboard transition, tied to a surface and a view.
 */
package keyboardevents

import events.ViewUpdate

/** A keyboard transition event of a view, for JavaScript: its height, progress and duration. */
class KeyboardEvent(
    @JvmField val surfaceId: Int,
    @JvmField val viewId: Int,
    @JvmField val name: String,
    @JvmField val height: Double,
    @JvmField val progress: Double,
    @JvmField val duration: Int,
    @JvmField val target: Int,
) : ViewUpdate() {
    companion object {
        /**
         * A const, so Java callers get it inlined as a static String.
         */
        const val END_EVENT = "topKeyboardMoveEnd"
    }
}
