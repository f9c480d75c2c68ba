/*
 * Wraps a handler, a single-method interface that returns a Boolean.
 */
package w2

/** A menu provider; a handles a selected item. */
class MenuProvider(@JvmField val a: Handler) {
  fun interface Handler {
    fun p(): Boolean
  }
}
