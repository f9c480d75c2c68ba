/*
 * Returns the size it is given unchanged as the slide offset, whatever its kind.
 */
package lookup

/** A slide offset taken from the content's size (kind 19: the whole size). */
class Lookup(@JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(size: Int) = size
}
