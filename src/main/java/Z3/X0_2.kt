package Z3

/** A task run on a session's player for a controller. */
interface X0_2 {
    fun f(player: h1_2, controller: i0_2)
}
