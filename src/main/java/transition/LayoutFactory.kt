/*
 * Builds enter and exit transitions whose spec holds only a fade, with alpha paired with item.
 */
package transition

import spec.Item

object LayoutFactory {
    /** A fade in from alpha. */
    fun sized(item: Item, alpha: Float, mask: Int) = Sized(ItemSpec(alpha to item, null, null, null, null, mask))

    /** A fade out to alpha. */
    fun weighted(item: Item, alpha: Float, mask: Int) = Weighted(ItemSpec(alpha to item, null, null, null, null, mask))
}
