/*
 * Fills a ModalBottomSheetPropertiesRecord through its binding's table from one value, then checks
 * the record and the map read back from it.
 */
package app.ui.props

import expo.modules.ui.ModalBottomSheetPropertiesRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class ModalBottomSheetPropertiesBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = ModalBottomSheetPropertiesBinding.descriptor
        val r: ModalBottomSheetPropertiesRecord = fill(t, "shouldDismissOnBackPress" to false)
        assertEquals(false, r.shouldDismissOnBackPress)
        // The unset shouldDismissOnClickOutside is expected back as true.
        assertEquals(mapOf("shouldDismissOnBackPress" to false, "shouldDismissOnClickOutside" to true), back(t, r))
    }
}
