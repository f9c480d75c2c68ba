/*
 * Round-trips ZIndexParams through its descriptor; the index given as a double is stored and read
 * back as a Float.
 */
package app.ui.props

import expo.modules.ui.ZIndexParams
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class ZIndexParamsBindingTest {
    @Test fun tableFillsAndReadsBack() {
        val t = ZIndexParamsBinding.descriptor
        val r: ZIndexParams = fill(t, "index" to 2.0)
        assertEquals(2f, r.index)
        assertEquals(mapOf("index" to 2f), back(t, r))
    }
}
