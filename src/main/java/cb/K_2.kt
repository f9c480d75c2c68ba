package cb

/** A sheet's fragment in its stack; f0 dismisses it. */
class K_2(private val stack: MutableList<K_2>) {
  fun f0() {
    stack.remove(this)
  }
}
