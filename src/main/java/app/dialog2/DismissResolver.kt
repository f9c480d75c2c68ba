/*
 * Resolves the promise with null on dismissal, and does nothing when the shared flag shows that a
 * button or cancel callback got there first.
 */
package app.dialog2

import android.content.DialogInterface
import bridge.Promise
import kotlin.jvm.internal.Ref

class DismissResolver(
    private val flag: Ref.BooleanRef,
    private val continuation: Promise,
) : DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface?) {
        if (flag.element) { return }
        flag.element = true
        continuation.resolve(null)
    }
}
