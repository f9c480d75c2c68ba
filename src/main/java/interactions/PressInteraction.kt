/*
 * Nests the press events; Release and Cancel each hold the Press they end, so they can be matched.
 */
package interactions

/** The presses of a component, sent to [source]. */
class PressInteraction(@JvmField val source: InteractionSource) {
    class Press(@JvmField val position: Long)

    class Release(@JvmField val press: Press)

    class Cancel(@JvmField val press: Press)
}
