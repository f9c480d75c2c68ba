/*
 * Appends the parts to a new builder in argument order and returns the builder, so callers can
 * keep appending; with no parts, the builder is empty.
 */
package playback

object Texts {
    @JvmStatic
    fun join(vararg parts: String): StringBuilder {
        val text = StringBuilder()
        for (part in parts) text.append(part)
        return text
    }
}

/** The player's state; inner tells whether it is enabled. */
class PlayerState(@JvmField val inner: Inner) {
    class Inner(@JvmField val enabled: Boolean)
}

typealias PlayerLock = player.PlayerLock
