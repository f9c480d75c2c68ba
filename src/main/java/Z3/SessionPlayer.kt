package Z3

/** The session's player; e0 gives the commands it has now. */
class SessionPlayer(@JvmField val a: l8.PlayerEngine) {
    fun e0() = J2.PlayerCommands(J2.FlagSetBuilder(0).apply { for (c in 1..35) if (a.O(c)) add(c) }.build())
}
