package ta

/** Builds an x0_2: c adds, g builds. */
class M_2 {
    private val items = ArrayList<Any?>()

    fun c(item: Any?) = apply { items += item }

    fun g() = x0_2(items)

    companion object {
        @JvmStatic
        fun q() = M_2()

        /** A copy of c. */
        @JvmStatic
        fun r(c: Collection<*>): x0_2<*> = x0_2(c.toList())

        /** The list of e alone. */
        @JvmStatic
        fun v(e: Any?): x0_2<*> = x0_2(listOf(e))
    }

    fun add(item: Any?) = c(item)

    fun build() = g()
}
