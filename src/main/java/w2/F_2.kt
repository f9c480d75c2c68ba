package w2

/** A menu provider; a handles a selected item. */
class F_2(@JvmField val a: Handler) {
  fun interface Handler {
    fun p(): Boolean
  }
}
