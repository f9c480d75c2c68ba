/*
 * Dismissal removes the fragment from the list it shares with its stack.
 */
package cb

/** A sheet's fragment in its stack; f0 dismisses it. */
class ScreenStackFragment(private val stack: MutableList<ScreenStackFragment>) {
  fun f0() {
    stack.remove(this)
  }
}
