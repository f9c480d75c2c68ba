/*
 * Round-trips BasicAlertDialogProps through its descriptor, with the nested properties record
 * filled from a partial map.
 */
package app.ui.props

import expo.modules.ui.BasicAlertDialogProps
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class BasicAlertDialogPropsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = BasicAlertDialogPropsDescriptor.descriptor
        val m = listOf(mapOf("type" to "padding", "all" to 8.0))
        val r: BasicAlertDialogProps = fill(t, "properties" to mapOf("dismissOnBackPress" to false), "modifiers" to m)
        assertEquals(false, r.properties.dismissOnBackPress)
        // dismissOnClickOutside was not supplied, so the map carries its default true next to the
        // given false.
        val p = mapOf("dismissOnBackPress" to false, "dismissOnClickOutside" to true)
        assertEquals(mapOf("properties" to p, "modifiers" to m), back(t, r))
    }
}
