/*
 * Lets an implementer override only the player events it needs, since each callback does nothing
 * by default.
 */
package player

import text.TextGroup

/** Told of the player's events; each defaults to nothing. */
interface EventHandler {
    fun onText(group: TextGroup) {}

    fun onEnabledChanged(enabled: Boolean) {}

    fun onResult(result: ResultHandler) {}
}

/** A player result handed to listeners. */
class ResultHandler
