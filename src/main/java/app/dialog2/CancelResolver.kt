/*
 * Resolves the promise with null when the dialog is cancelled, unless the shared flag shows an
 * earlier callback already resolved it.
 */
package app.dialog2

import android.content.DialogInterface
import bridge.Promise
import kotlin.jvm.internal.Ref

class CancelResolver(
    private val flag: Ref.BooleanRef,
    private val continuation: Promise,
) : DialogInterface.OnCancelListener {
	override fun onCancel(dialog: DialogInterface?) {
        if (flag.element) { return }
        flag.element = true
        continuation.resolve(null)
    }
}
