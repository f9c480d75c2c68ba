/*
 * Offers a floor binary search over an ascending list, and an argument check that throws
 * IllegalArgumentException when its expression is false.
 */
package mediautil

import java.util.Collections

object Util {
    /**
     * The index of the last element at or below value, or -1 when there is none (0 when stayInBounds). The list is
     * sorted ascending.
     */
    @JvmStatic
    fun binarySearchFloor(list: List<Long>, value: Long, stayInBounds: Boolean): Int {
        var i = Collections.binarySearch(list, value)
        // A miss returns -(insertion point)-1, so -(i+2) lands just before the insertion point,
        // and a hit walks right to the last equal element. For [10,20,20,30], value 25 gives -4
        // and then 2, and value 5 gives -1.
        if (i < 0) i = -(i + 2) else while (i + 1 < list.size && list[i + 1] == value) i++
        return if (stayInBounds) maxOf(0, i) else i
    }
}

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
