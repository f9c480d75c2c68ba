package Z3

import android.os.Bundle
import android.os.Handler

/**
 * A media controller's connection: a the controller, p whether it is connected, I the session extras,
 * s the media button preferences, r and v the session and player commands, y the button slots,
 * t the buttons resolved from them and u the custom layout.
 */
class MediaControllerConnection(
    @JvmField val a: Controller,
    @JvmField var s: List<SessionCommand>,
    @JvmField var r: SessionCommands,
    @JvmField var v: J2.PlayerCommands,
    @JvmField var y: Int,
) {
    /**
     * Starts true; p reads it.
     */
    @JvmField var connected = true
    /**
     * Declared before t and u because their initializers read it; placed after them, it would
     * still be unset when they run.
     */
    @JvmField var I: Bundle = Bundle.EMPTY
    /**
     * With the default empty extras nothing is reserved, so t holds the first y preferred buttons
     * whose commands are offered.
     */
    @JvmField var t: List<SessionCommand> = E(s, r, v, y, I)
    @JvmField var u: List<SessionCommand> = D(t, r, I, v, y)

    fun p() = connected

    companion object {
        /** The preferred buttons whose commands are offered, in the slots left after those the extras reserve. */
        @JvmStatic
        fun E(prefs: List<SessionCommand>, commands: SessionCommands, player: J2.PlayerCommands, slots: Int, extras: Bundle): List<SessionCommand> {
            // If the extras set both PREV and NEXT to true, reserved is 2. With y = 3 only one
            // preferred button is kept, and with y = 1 the count is clamped to 0 instead of going
            // negative.
            val reserved = listOf(PREV, NEXT).count { extras.getBoolean(it) }
            // Keeps the order of the preferences. Membership uses SessionCommand.equals, so a
            // preference matches by code and action whatever its extras.
            return prefs.filter { it in commands.commands }.take(maxOf(0, slots - reserved))
        }

        /** The custom layout: the buttons of t whose commands are offered. */
        @JvmStatic
        fun D(buttons: List<SessionCommand>, commands: SessionCommands, extras: Bundle, player: J2.PlayerCommands, slots: Int) =
            buttons.filter { it in commands.commands }

        /**
         * Extras keys: getBoolean returns false for a missing key, so absent keys reserve no slot.
         */
        const val PREV = "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS"
        const val NEXT = "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT"
    }
}

/** A media controller: f its application handler, e its listener. */
class Controller(@JvmField val f: Handler, @JvmField val e: Listener) {
    /** Hears the controller; r: the media button preferences changed; q: the custom layout changed. */
    interface Listener {
        /**
         * q has an empty default, so a listener needs to implement only r.
         */
        fun r()

        fun q() {}
    }
}
