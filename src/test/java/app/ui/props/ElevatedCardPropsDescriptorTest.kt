/*
 * Round-trips ElevatedCardProps through its descriptor, with the nested colors record filled from
 * a partial map and elevation given as a double.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.ElevatedCardProps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class ElevatedCardPropsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = ElevatedCardPropsDescriptor.descriptor
        val r: ElevatedCardProps = fill(t, "colors" to mapOf("containerColor" to Color.BLUE), "elevation" to 2.0)
        assertEquals(Color.valueOf(Color.BLUE), r.colors.containerColor)
        // contentColor was not supplied and reads back as null. modifiers, also absent, reads back
        // as an empty list rather than null.
        val c = mapOf("containerColor" to Color.BLUE, "contentColor" to null)
        assertEquals(mapOf("colors" to c, "elevation" to 2f, "modifiers" to emptyList<Any>()), back(t, r))
    }
}
