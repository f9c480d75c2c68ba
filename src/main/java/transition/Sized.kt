/*
 * Wraps an enter spec; combine lets this spec's parts win.
 */
package transition

/** An enter transition. */
class Sized(@JvmField val data: ItemSpec) {
    fun combine(other: Sized) = Sized(data.merge(other.data))
}
