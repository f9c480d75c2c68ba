package mediautil

import java.util.Collections

object Util {
    /**
     * The index of the last element below value (or, when inclusive, of the first equal to it), or -1 when there is
     * none. The list is sorted ascending.
     */
    @JvmStatic
    fun binarySearchFloor(list: List<Long>, value: Long, inclusive: Boolean): Int {
        var i = Collections.binarySearch(list, value)
        if (i < 0) return -(i + 2)
        while (--i >= 0 && list[i] == value) {}
        return if (inclusive) i + 1 else i
    }
}

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
