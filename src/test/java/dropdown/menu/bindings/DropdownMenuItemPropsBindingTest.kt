/*
 * Round-trips DropdownMenuItemProps, which nests a colors record beside a flag and a modifiers
 * list.
 */
package dropdown.menu.bindings

import android.graphics.Color
import expo.modules.ui.menu.DropdownMenuItemProps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class DropdownMenuItemPropsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DropdownMenuItemPropsBinding.descriptor
        val m = listOf(mapOf("type" to "padding"))
        // elementColors is given as a plain map and filled as a nested record, so its textColor
        // int becomes a Color.
        val r: DropdownMenuItemProps = fill(t, "enabled" to false, "elementColors" to mapOf("textColor" to Color.RED), "modifiers" to m)
        assertEquals(Color.valueOf(Color.RED), r.elementColors.textColor)
        val b = back(t, r)
        // Read-back turns the nested record back into a map holding the int.
        assertEquals(Color.RED, (b["elementColors"] as Map<*, *>)["textColor"])
        assertEquals(listOf(false, m), listOf(b["enabled"], b["modifiers"]))
    }
}
