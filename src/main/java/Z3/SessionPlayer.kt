/*
 * Wraps a player engine and reports which command codes from 1 to 35 it has available, asking the
 * engine again on every call.
 */
package Z3

/** The session's player; getAvailableCommands gives the commands it has now. */
class SessionPlayer(@JvmField val player: l8.PlayerEngine) {
    fun getAvailableCommands() = J2.PlayerCommands(J2.FlagSetBuilder(0).apply { for (c in 1..35) if (player.isCommandAvailable(c)) add(c) }.build())
}
