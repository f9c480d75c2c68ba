/*
 * Holds the snap position contract, whose one method returns an Int for each item index.
 */
package q

/** Where a carousel item snaps, from the layout and item sizes, before and after padding, index and count. */
interface SnapPosition {
    fun o(layoutSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int, index: Int, count: Int): Int
}

interface n_2
