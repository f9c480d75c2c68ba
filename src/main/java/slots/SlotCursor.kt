/*
 * Holds slot-table keys, group sizes and the open group; groupSize reads whichever array it is
 * passed.
 */
package slots

/** A cursor in a slot table: each group's key and size (the group with its descendants), and the open group (-1: none). */
class SlotCursor(@JvmField val keys: List<Any?>, @JvmField val groups: IntArray, @JvmField var currentGroup: Int) {
    fun groupSize(groups: IntArray, group: Int) = groups[group]
}
