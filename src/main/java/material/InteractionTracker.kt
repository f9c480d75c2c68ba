/*
 * Records the last interaction handed in as current, replacing any earlier one; the scope argument
 * is not used.
 */
package material

import coroutines.Scope

/** Shows the newest interaction still in force, such as a press, or none. */
class InteractionTracker {
    @JvmField
    var current: Any? = null

    fun handleInteraction(interaction: Any?, scope: Scope?) {
        current = interaction
    }
}
