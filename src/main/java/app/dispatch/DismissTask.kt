/*
 * Runs the sheet's dismissal callback when run; kind is only stored.
 */
package app.dispatch

import app.dialog.PageFetchSuspend

/** Posted for a sheet after its dialog is dismissed; kind 18 tells the sheet. */
class DismissTask(val kind: Int, private val sheet: PageFetchSuspend) : Runnable {
  override fun run() = sheet.dismissed()
}
