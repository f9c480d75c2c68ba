/*
 * Collects items and builds ImmutableLists; add and build are aliases of c and g.
 */
package ta

/** Builds an ImmutableList: c adds, g builds. */
class ImmutableListBuilder {
    private val items = ArrayList<Any?>()

    fun c(item: Any?) = apply { items += item }

    /**
     * The new list copies items, so later c calls leave lists already built unchanged.
     */
    fun g() = ImmutableList(items)

    companion object {
        @JvmStatic
        fun q() = ImmutableListBuilder()

        /** A copy of c. */
        @JvmStatic
        fun r(c: Collection<*>): ImmutableList<*> = ImmutableList(c.toList())

        /** The list of e alone. */
        @JvmStatic
        fun v(e: Any?): ImmutableList<*> = ImmutableList(listOf(e))
    }

    fun add(item: Any?) = c(item)

    fun build() = g()
}
