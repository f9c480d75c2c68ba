/*
 * Wraps an exit spec; combine lets this spec's parts win.
 */
package transition

/** An exit transition. */
class Weighted(@JvmField val data: ItemSpec) {
    fun combine(other: Weighted) = Weighted(data.merge(other.data))
}
