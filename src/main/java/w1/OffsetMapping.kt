/*
 * Declares two int-to-int offset mappings, one for each direction.
 */
package w1

/** Maps offsets of the typed text to offsets of the shown text (z) and back (l). */
interface OffsetMapping {
  fun z(originalChildIndex: Int): Int
  fun l(originalChildIndex: Int): Int
}
