/*
 * Offsets travel packed into a Long, both into and out of L.
 */
package e1

/** Where a layout sits: L turns a local offset into one from the root. */
interface LayoutCoordinates {
    fun L(offset: Long): Long
}
