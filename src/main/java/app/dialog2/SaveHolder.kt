/*
 * Once the prompt shows, its text field takes focus and the soft keyboard is asked for.
 */
package app.dialog2

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** When the prompt shows, its text field takes focus and the keyboard opens. */
class SaveHolder(private val input: EditText, private val dialog: AlertDialog) : DialogInterface.OnShowListener {
  override fun onShow(di: DialogInterface?) {
    input.requestFocus()
    // If the system gives no InputMethodManager, no keyboard is asked for; SHOW_IMPLICIT marks the
    // request as not made by the user.
    dialog.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
  }
}
