/*
 * Round-trips SizeParams through its descriptor; width and height given as doubles are stored and
 * read back as Ints.
 */
package app.ui.props

import expo.modules.ui.SizeParams
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class SizeParamsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = SizeParamsBinding.descriptor
        val r: SizeParams = fill(t, "width" to 3.0, "height" to 4.0)
        assertEquals(3, r.width)
        assertEquals(mapOf("width" to 3, "height" to 4), back(t, r))
    }
}
