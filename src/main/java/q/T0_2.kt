package q

/** Told that a view closes; true when it handled it. */
interface T0_2 {
    fun d(): Boolean
}
