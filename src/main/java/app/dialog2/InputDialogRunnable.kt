/*
 * Builds and shows a single-line text prompt whose outcome settles the given promise. The positive
 * button resolves the promise with the typed text, while the negative button, cancel and dismiss
 * resolve it with null. All four listeners share one flag, so whichever fires first wins: after a
 * positive click, for example, the dismiss that follows finds the flag set and returns.
 */
package app.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import bridge.Promise
import kotlin.jvm.internal.Ref

class InputDialogRunnable(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val negativeText: String,
    private val positiveText: String,
    private val hint: String,
    private val continuation: Promise,
) : Runnable {
    /**
     * Creates views and shows a dialog, so it must run on the activity's UI thread.
     */
    override fun run() {
        val text = EditText(activity).also {
            it.hint = hint
            it.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_URI
            it.isSingleLine = true
            it.setPadding(48, 0, 48, 0)
        }

        // Shared by all dialog callbacks so the promise is resolved only once.
        val flag = Ref.BooleanRef()
        val dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(text)
            .setNegativeButton(negativeText, ButtonResolver(flag, continuation))
            .setPositiveButton(positiveText, InputConfirmListener(text, flag, continuation)).create()
        dialog.setOnCancelListener(CancelResolver(flag, continuation))
        dialog.setOnDismissListener(DismissResolver(flag, continuation))
        // Keeps the soft keyboard shown for the prompt; nothing is set if the dialog has no
        // window.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        dialog.setOnShowListener(SaveHolder(text, dialog))
        dialog.show()
    }
}
