/*
 * Reads a restored pager's page count; a short list or a non-Int third entry throws.
 */
package N

/** The page count of a restored pager: the third entry of what its saver stored. */
class SavedPageCount(@JvmField val kind: Int, private val saved: List<*>) : () -> Int {
    override fun invoke(): Int = saved[2] as Int
}
