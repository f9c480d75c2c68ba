/*
 * b starts as an empty Rect and is changed in place, never replaced.
 */
package e4

import android.graphics.Rect
import android.view.ViewGroup

/** A list child's layout params; b holds its decoration insets. */
class ListLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
  @JvmField val b = Rect()
}
