package W8

/** Runs body for a controller unless the session is released. */
class b_2(private val session: Z3.s0_2, private val controller: Z3.i0_2?, private val body: Runnable) : Runnable {
    override fun run() {
        if (!session.j()) body.run()
    }
}
