package ta

/** Builds an x0_2: c adds, g builds. */
class M_2 {
    private val items = ArrayList<Any?>()

    fun c(item: Any?) = apply { items += item }

    fun g() = x0_2(items)

    companion object {
        @JvmStatic
        fun q() = M_2()
    }
}
