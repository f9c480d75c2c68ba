/*
 * Declares a matcher interface, a named rule whose check can be inverted, and a helper that reads
 * an item's alias.
 */
package matching

import items.Item

/** Matches an item (0 or 1). */
interface MatchSource {
    fun match(obj: Any?): Int
}

/** A rule for the items of one name; [test] decides, and an inverted check negates it. */
class MatchRule(@JvmField val name: String?, private val test: (Item) -> Boolean) {
    /**
     * The != acts as XOR: with inverted false the test's answer is returned as is, and with
     * inverted true it is flipped.
     */
    fun matches(item: Item, inverted: Boolean): Boolean = test(item) != inverted
}

object ItemNames {
    @JvmStatic
    fun aliasOf(item: Item): String? = item.alias
}
