/*
 * Round-trips ExposedDropdownMenuBoxProps, a flag plus a modifiers list, through its descriptor
 * table.
 */
package dropdown.menu.bindings

import expo.modules.ui.menu.ExposedDropdownMenuBoxProps
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class ExposedDropdownMenuBoxPropsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = ExposedDropdownMenuBoxPropsBinding.descriptor
        val m = listOf(mapOf("type" to "padding"))
        val r: ExposedDropdownMenuBoxProps = fill(t, "expanded" to true, "modifiers" to m)
        assertEquals(true, r.expanded)
        // Read-back holds exactly the two given entries, with the modifiers list equal to the one
        // passed in.
        assertEquals(mapOf("expanded" to true, "modifiers" to m), back(t, r))
    }
}
