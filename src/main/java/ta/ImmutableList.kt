/*
 * Delegates List to a private copy, so later changes to the source list don't show.
 */
package ta

/** A list that does not change; e is the empty one. */
open class ImmutableList<E>(items: List<E>) : List<E> by ArrayList(items) {
    companion object {
        @JvmField val e = ImmutableList<Any?>(emptyList())
    }
}
