/*
 * Round-trips AnimateContentSizeParams through its descriptor table: fill builds a record from
 * key-value pairs, back turns it into a map, and the doubles come back as floats.
 */
package app.ui.props

import expo.modules.ui.AnimateContentSizeParams
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class AnimateContentSizeParamsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = AnimateContentSizeParamsDescriptor.descriptor
        val r: AnimateContentSizeParams = fill(t, "dampingRatio" to 0.5, "stiffness" to 200.0)
        assertEquals(200f, r.stiffness)
        assertEquals(mapOf("dampingRatio" to 0.5f, "stiffness" to 200f), back(t, r))
    }
}
