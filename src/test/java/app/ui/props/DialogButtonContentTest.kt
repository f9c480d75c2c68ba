/*
 * Renders DialogButtonContent for a DatePickerDialogProps into a recording ContextComposer and
 * inspects the emitted texts. kind picks the button, with 0 for confirm and 1 or 2 for dismiss. A
 * set label is shown in place of the platform string.
 */
package app.ui.props

import expo.modules.ui.DatePickerDialogProps
import o0.ContextComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogButtonContentTest {
    private val c = ContextComposer(RuntimeEnvironment.getApplication())
    private val p = DatePickerDialogProps().apply { confirmButtonLabel = "Done" }

    private fun show(kind: Int, changed: Int = 0): List<Any?> {
        DialogButtonContent(p, kind).a(I.RowScope, c, changed)
        // The method returns and clears what was emitted, so each show call sees only its own
        // output.
        return c.emitted.toList().also { c.emitted.clear() }
    }

    @Test fun showsLabelOrPlatformString() {
        assertEquals(listOf("Done", "Cancel"), show(0) + show(1))
        p.confirmButtonLabel = null
        p.dismissButtonLabel = "Back"
        assertEquals(listOf("OK", "Back"), show(0) + show(2))
        // The composer's group list is empty after rendering.
        assertEquals(emptyList<Int>(), c.groups)
    }

    @Test fun skipsWhenUnchanged() {
        c.skipping = true
        // With skipping on, changed 16 makes the content skip to the end and emit nothing, while
        // 17 makes it render.
        assertEquals(emptyList<Any?>(), show(0, 16))
        assertEquals(true, c.skippedToEnd)
        assertEquals(listOf("Done"), show(0, 17))
    }
}
