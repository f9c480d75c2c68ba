/*
 * Declares one lookup that returns an A_2 for an integer index.
 */
package x

/** An indexed getter. */
interface IndexedGetter {
  fun get(index: Int): A_2
}
