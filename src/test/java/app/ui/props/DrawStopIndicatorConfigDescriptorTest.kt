/*
 * Round-trips DrawStopIndicatorConfig through its descriptor: an ARGB int becomes an android
 * Color, the stroke cap stays a string, and stopSize comes back as a float.
 */
package app.ui.props

import android.graphics.Color
import expo.modules.ui.DrawStopIndicatorConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class DrawStopIndicatorConfigDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DrawStopIndicatorConfigDescriptor.descriptor
        val r: DrawStopIndicatorConfig = fill(t, "color" to Color.RED, "strokeCap" to "round", "stopSize" to 4.0)
        assertEquals(Color.valueOf(Color.RED), r.color)
        // back turns the Color into the same int it was filled from.
        assertEquals(mapOf("color" to Color.RED, "strokeCap" to "round", "stopSize" to 4f), back(t, r))
    }
}
