/*
 * Resolves the promise with the input's current text when its button is clicked; the text is read
 * before the flag check, but the shared flag still allows only one resolution.
 */
package app.dialog2

import android.content.DialogInterface
import android.widget.EditText
import bridge.Promise
import kotlin.jvm.internal.Ref

class InputConfirmListener(
    private val input: EditText,
    private val flag: Ref.BooleanRef,
    private val continuation: Promise,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val text = input.text.toString()
        if (flag.element) { return }
        flag.element = true
        continuation.resolve(text)
    }
}
