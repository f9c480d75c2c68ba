/*
 * Stores the animation's inset type mask in Impl, where d returns it unchanged.
 */
package androidx.core.view

/** An animation of window insets, of the inset types in its mask. */
class WindowInsetsAnimationCompat(typeMask: Int) {
  @JvmField val a = Impl(typeMask)

  class Impl(private val typeMask: Int) {
    fun d() = typeMask
  }
}
