/*
 * Returns source's offset for the height, negated only for kind 4: if source gives 50, kind 4
 * yields -50 and any other kind yields 50.
 */
package mapping

/** A vertical slide offset from source: kind 2 slides in from it, kind 4 out the other way. */
class Mapper(@JvmField val source: (Int) -> Int, @JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int) = if (kind == 4) -source(height) else source(height)
}
