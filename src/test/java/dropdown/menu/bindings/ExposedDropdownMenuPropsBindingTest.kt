/*
 * Round-trips ExposedDropdownMenuProps through its descriptor table; Robolectric supplies
 * android.graphics.Color for the color conversion.
 */
package dropdown.menu.bindings

import android.graphics.Color
import expo.modules.ui.menu.ExposedDropdownMenuProps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class ExposedDropdownMenuPropsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = ExposedDropdownMenuPropsBinding.descriptor
        val m = listOf(mapOf("type" to "padding"))
        // Color.BLACK goes in as an int and is held as a Color, and read-back returns the int
        // again.
        val r: ExposedDropdownMenuProps = fill(t, "expanded" to true, "containerColor" to Color.BLACK, "modifiers" to m)
        assertEquals(Color.valueOf(Color.BLACK), r.containerColor)
        assertEquals(mapOf("expanded" to true, "containerColor" to Color.BLACK, "modifiers" to m), back(t, r))
    }
}
