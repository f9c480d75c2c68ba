/*
 * Checks the text field's colour table both ways: fill makes a TextFieldColorsRecord from named
 * int colours, and back reads the record into a map by property name.
 */
package textfield.colors

import android.graphics.Color
import expo.modules.ui.textfield.TextFieldColorsRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class TextFieldColorsAccessorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = TextFieldColorsAccessor.properties
        val r: TextFieldColorsRecord = fill(t, "focusedTextColor" to Color.RED, "cursorColor" to Color.BLUE, "errorSuffixColor" to Color.GREEN)
        // The record holds android.graphics.Color objects, so the int is wrapped with
        // Color.valueOf before comparing.
        assertEquals(Color.valueOf(Color.BLUE), r.cursorColor)
        val b = back(t, r)
        assertEquals(listOf(Color.RED, Color.BLUE, Color.GREEN), listOf(b["focusedTextColor"], b["cursorColor"], b["errorSuffixColor"]))
        // Every property not given to fill must read back as null; the test expects 39 of them.
        assertEquals(39, b.values.count { it == null })
    }
}
