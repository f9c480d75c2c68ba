/*
 * Small collection helpers: a list's only element, a size with a fallback, and a hash-map
 * capacity.
 */
package Kd

object q_2 {
    /**
     * s1 throws unless the list has exactly one element.
     */
    @JvmStatic
    fun s1(list: List<*>): Any? = list.single()
}

object CollectionSizes {
    /** The size of a collection, else the default. */
    @JvmStatic
    fun G0(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object MapCapacity {
    /** The capacity of a hash map that holds expectedSize entries without growing. */
    @JvmStatic
    fun g0(expectedSize: Int) = when {
        // Negative sizes come back unchanged.
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // For example, 12 gives 12 / 0.75 + 1 = 17, so 12 entries stay under the 0.75 load factor.
        expectedSize < 1 shl 30 -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
