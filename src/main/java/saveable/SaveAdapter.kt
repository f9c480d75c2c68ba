/*
 * Adapts a receiver-style save lambda to an untyped two-argument function: p1 must be the
 * SaveHolder and p2 the value.
 */
package saveable

/** Calls a save lambda written with the holder as its receiver. */
class SaveAdapter<Original, Saveable>(
    @JvmField val kind: Int,
    private val save: SaveHolder.(Original) -> Saveable?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as SaveHolder).save(p2 as Original)
}
