/*
 * Holds the view a sheet is shown over; dismissed only runs the callback it was given.
 */
package app.dialog

import android.view.View

/** A sheet shown over its target view by a dialog; it is told when the dialog is gone. */
class PageFetchSuspend(@JvmField val target: View, private val onDismissed: () -> Unit) {
  fun dismissed() = onDismissed()
}
