/*
 * Exposes a list as a sequence; each iteration starts a fresh list iterator, so the sequence can
 * be walked more than once.
 */
package pf

/** A sequence over a list. */
class ListSequence(private val items: List<Any?>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}
