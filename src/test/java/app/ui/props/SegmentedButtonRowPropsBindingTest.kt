/*
 * Round-trips SingleChoiceSegmentedButtonRowProps through its descriptor. The one key that back
 * returns, modifiers, comes back as the same list of maps.
 */
package app.ui.props

import expo.modules.ui.SingleChoiceSegmentedButtonRowProps
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class SegmentedButtonRowPropsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = SegmentedButtonRowPropsBinding.descriptor
        val m = listOf(mapOf("type" to "padding", "all" to 8.0))
        val r: SingleChoiceSegmentedButtonRowProps = fill(t, "modifiers" to m)
        assertEquals(mapOf("modifiers" to m), back(t, r))
    }
}
