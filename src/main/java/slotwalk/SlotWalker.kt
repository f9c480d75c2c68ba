/*
 * Lists a slot table's keys over a group's range, optionally cut short.
 */
package slotwalk

import slots.SlotCursor

/**
 * Example: group 2, size 5 and dataOffset 1 give keys 2 and 3.
 */
object SlotWalker {
    /** The keys of group and the groups in it, up to the group at dataOffset when one is given. */
    fun collect(cursor: SlotCursor, dataOffset: Int?, group: Int, size: Int): List<Any?> =
        cursor.keys.subList(group, if (dataOffset == null) group + size else minOf(group + size, group + dataOffset + 1))
}
