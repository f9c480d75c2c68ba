/*
 * Reads the wrapped ViewGroup directly: u gets the child at an index, and D and G get its bottom
 * and top padding.
 */
package e4

import android.view.View
import android.view.ViewGroup

/** Lays out the children of a list view [a]; o is the laid-out height. */
open class ListLayoutManager(@JvmField val a: ViewGroup) {
  @JvmField var o = 0

  fun u(index: Int): View = a.getChildAt(index)

  fun D(): Int = a.paddingBottom

  fun G(): Int = a.paddingTop
}
