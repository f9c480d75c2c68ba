package g

/** Receives an activity's result. */
interface b_2 {
    fun m(value: Any?)
}
