/*
 * Round-trips DropdownMenuProps, checking how an enum, a color and a modifiers list convert in
 * each direction.
 */
package dropdown.menu.bindings

import android.graphics.Color
import expo.modules.ui.menu.ActivationMethod
import expo.modules.ui.menu.DropdownMenuProps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class DropdownMenuPropsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DropdownMenuPropsBinding.descriptor
        val m = listOf(mapOf("type" to "padding"))
        // activationMethod is given by its constant's name and filled as the ActivationMethod
        // enum.
        val r: DropdownMenuProps = fill(t, "activationMethod" to "LONG_PRESS", "expanded" to true, "color" to Color.RED, "modifiers" to m)
        assertEquals(ActivationMethod.LONG_PRESS, r.activationMethod)
        // Read-back writes the enum as its name and the Color as an int, so the map equals the
        // input.
        assertEquals(mapOf("activationMethod" to "LONG_PRESS", "expanded" to true, "color" to Color.RED, "modifiers" to m), back(t, r))
    }
}
