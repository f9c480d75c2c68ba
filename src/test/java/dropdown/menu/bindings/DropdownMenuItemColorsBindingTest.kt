/*
 * Round-trips DropdownMenuItemColors, whose fields take Android color ints in and hold
 * android.graphics.Color objects.
 */
package dropdown.menu.bindings

import android.graphics.Color
import expo.modules.ui.menu.DropdownMenuItemColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class DropdownMenuItemColorsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DropdownMenuItemColorsBinding.descriptor
        val r: DropdownMenuItemColors = fill(t, "textColor" to Color.RED, "disabledTrailingIconColor" to Color.GRAY)
        assertEquals(Color.valueOf(Color.GRAY), r.disabledTrailingIconColor)
        val b = back(t, r)
        // The six entries come back in a fixed order, textColor first and
        // disabledTrailingIconColor last, with the four unset colors as null.
        assertEquals(listOf(Color.RED, null, null, null, null, Color.GRAY), b.values.toList())
    }
}
