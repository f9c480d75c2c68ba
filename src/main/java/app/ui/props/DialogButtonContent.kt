/*
 * Renders the text of one date-picker dialog button inside a row. Kind 0 shows the confirm label
 * and any other kind shows the dismiss label; each falls back to the platform's OK or Cancel
 * string when the prop is null.
 */
package app.ui.props

import expo.modules.ui.DatePickerDialogProps
import i0.TextComposable

class DialogButtonContent(
    @JvmField val props: DatePickerDialogProps,
    @JvmField val kind: Int, // 0 = confirm, any other value = dismiss
) : Xd.ComposableFunction3 {
    override fun a(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        receiver as I.RowScope
        val composer = composerArg as o0.Composer
        val changedFlags = (changed as Number).toInt()
        // The text is skipped only when bit 0x10 is set, bit 0x01 is clear and composer.A()
        // returns true. For example, changed = 18 masks to 16, so if A() is true this calls
        // composer.R() instead of drawing.
        if ((changedFlags and 0x11) == 16 && (composer as o0.ContextComposer).A()) {
            composer.R()
        } else {
            val text = when (kind) {
                0 -> {
                    val confirmButtonLabel = props.confirmButtonLabel
                    (composer as o0.ContextComposer).X(-616344928)
                    val label = confirmButtonLabel
                        ?: com.facebook.imagepipeline.nativecode.c_2.b0(composer, android.R.string.ok)
                    composer.p(false)
                    label
                }
                else -> {
                    val dismissButtonLabel = props.dismissButtonLabel
                    (composer as o0.ContextComposer).X(1314780710)
                    val label = dismissButtonLabel
                        ?: com.facebook.imagepipeline.nativecode.c_2.b0(composer, android.R.string.cancel)
                    composer.p(false)
                    label
                }
            }
            TextComposable.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        }
        return Unit
    }
}
