package ya

/** A result that is already there. */
class x_2(@JvmField val a: Any?) {
    fun get() = a

    companion object {
        /** Done, with no value. */
        @JvmField val b = x_2(null)
    }
}
