/*
 * Round-trips AnimatedVisibilityProps through its descriptor: fill converts the pairs, including a
 * list of transition maps, into a record, and back maps it out again.
 */
package app.ui.props

import expo.modules.ui.AnimatedVisibilityProps
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class AnimatedVisibilityPropsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = AnimatedVisibilityPropsDescriptor.descriptor
        val m = listOf(mapOf("type" to "padding", "all" to 8.0))
        val e = listOf(mapOf("type" to "slideIn", "durationMillis" to 300.0))
        val r: AnimatedVisibilityProps = fill(t, "visible" to false, "enterTransition" to e, "modifiers" to m)
        assertEquals(300, r.enterTransition!![0].durationMillis)
        // The transition's 300.0 comes back as the Int 300, the unset exitTransition appears as
        // null, and modifiers pass through unchanged.
        val b = mapOf("type" to "slideIn", "durationMillis" to 300)
        assertEquals(mapOf("visible" to false, "enterTransition" to listOf(b), "exitTransition" to null, "modifiers" to m), back(t, r))
    }
}
