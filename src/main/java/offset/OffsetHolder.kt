/*
 * A function of size that returns the same fixed offset for every input.
 */
package offset

/** A fixed slide offset, whatever the content's size. */
class OffsetHolder(@JvmField val offset: Int, @JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(size: Int) = offset
}
