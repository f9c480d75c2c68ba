package Z3

/** A task a media session runs for a controller's command seq; returns its future. */
interface Z0_2 {
    fun g(session: s0_2, controller: i0_2, seq: Int): Any
}
