/*
 * Wraps one value fixed at construction; get returns it as is.
 */
package ya

/** A result that is already there. */
class ImmediateFuture(@JvmField val a: Any?) {
    fun get() = a

    companion object {
        /** Done, with no value. */
        @JvmField val b = ImmediateFuture(null)
    }
}
