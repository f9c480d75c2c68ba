/*
 * Round-trips DecryptOptions through its descriptor table.
 */
package expo.crypto.aes

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.DecryptOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class DecryptOptionsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DecryptOptionsDescriptor.descriptor
        // additionalData is held in a wrapper whose value is the given string.
        val r: DecryptOptions = fill(t, "output" to "BYTES", "additionalData" to "aad")
        assertEquals("aad", r.additionalData!!.value)
        // Read-back unwraps it to the plain string, so the map equals the input.
        assertEquals(mapOf("output" to "BYTES", "additionalData" to "aad"), back(t, r))
    }
}
