/*
 * Holds one transition's parts and merges two of them.
 */
package transition

/** What a transition does: fade (alpha to its animation), slide, size change and scale; mask marks the defaults. */
class ItemSpec(
    @JvmField val fade: Any?,
    @JvmField val slide: Provider?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val hold: Any?,
    @JvmField val mask: Int,
) {
    /**
     * This spec's non-null parts win, and masks are ANDed together, so 0b110 and 0b011 give 0b010.
     */
    fun merge(other: ItemSpec) =
        ItemSpec(fade ?: other.fade, slide ?: other.slide, changeSize ?: other.changeSize, scale ?: other.scale, hold ?: other.hold, mask and other.mask)
}
