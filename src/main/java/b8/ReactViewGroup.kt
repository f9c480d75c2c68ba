/*
 * Base React view group whose onLayout places no children.
 */
package b8

import android.content.Context
import android.view.ViewGroup

/** A React view group. */
open class ReactViewGroup(context: Context) : ViewGroup(context) {
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
