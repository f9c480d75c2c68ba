/*
 * Declares two calls: collecting items from an optional offset, and a live-window check.
 */
package itemsource

/** Gives items, such as the frames of a trace. */
interface ItemSource {
    fun collectItems(dataOffset: Int?): List<*>

    fun isBehindLiveWindow(): Boolean
}
