package r2

/** Loads the emoji metadata and reports to callback. */
interface h_2 {
    fun a(callback: K2.f_2)
}
