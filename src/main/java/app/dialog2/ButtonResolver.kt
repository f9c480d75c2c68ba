/*
 * Resolves the promise with null when a dialog button is clicked, unless the shared flag shows
 * another callback already resolved it.
 */
package app.dialog2

import android.content.DialogInterface
import bridge.Promise
import kotlin.jvm.internal.Ref

class ButtonResolver(
    private val flag: Ref.BooleanRef,
    private val continuation: Promise,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (flag.element) { return }
        flag.element = true
        continuation.resolve(null)
    }
}
