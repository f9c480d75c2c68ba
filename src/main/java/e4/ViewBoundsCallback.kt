/*
 * Declares only signatures: an index yields a View, and each View maps to an Int.
 */
package e4

import android.view.View

/** The bounds a list lays its children within, and a child's bounds with its decoration. */
interface ViewBoundsCallback {
  fun x(index: Int): View
  fun j(): Int
  fun r(): Int
  fun b(view: View): Int
  fun A(view: View): Int
}
