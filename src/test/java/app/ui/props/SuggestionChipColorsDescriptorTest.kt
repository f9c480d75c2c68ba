/*
 * Round-trips SuggestionChipColors through its descriptor. An ARGB int becomes an android Color,
 * an explicit null stays null, and an omitted color also reads back as null.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.SuggestionChipColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class SuggestionChipColorsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = SuggestionChipColorsDescriptor.descriptor
        val r: SuggestionChipColors = fill(t, "containerColor" to 0xFF102030.toInt(), "labelColor" to null)
        assertEquals(Color.valueOf(0xFF102030.toInt()), r.containerColor)
        assertEquals(mapOf("containerColor" to 0xFF102030.toInt(), "labelColor" to null, "iconContentColor" to null), back(t, r))
    }
}
