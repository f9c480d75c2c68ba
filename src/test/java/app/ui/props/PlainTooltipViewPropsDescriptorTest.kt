/*
 * Round-trips PlainTooltipViewProps through its descriptor. Its fields are wrappers whose value
 * holds the converted data.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.PlainTooltipViewProps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class PlainTooltipViewPropsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = PlainTooltipViewPropsDescriptor.descriptor
        val m = listOf(mapOf("type" to "padding", "all" to 8.0))
        val r: PlainTooltipViewProps = fill(t, "containerColor" to Color.GREEN, "modifiers" to m)
        assertEquals(Color.valueOf(Color.GREEN), r.containerColor.value)
        assertEquals(m, r.modifiers.value)
        // contentColor was not supplied and reads back as null, while the filled color returns as
        // the original int.
        assertEquals(mapOf("containerColor" to Color.GREEN, "contentColor" to null, "modifiers" to m), back(t, r))
    }
}
