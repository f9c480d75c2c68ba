/*
 * Round-trips CiphertextOptions, whose outputFormat is given by constant name and held as a
 * DataFormat.
 */
package expo.crypto.aes

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.CiphertextOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class CiphertextOptionsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = CiphertextOptionsDescriptor.descriptor
        val r: CiphertextOptions = fill(t, "includeTag" to true, "outputFormat" to "BASE64")
        assertEquals(DataFormat.BASE64, r.outputFormat)
        // Read-back writes the enum as its name again, so the map equals the input.
        assertEquals(mapOf("includeTag" to true, "outputFormat" to "BASE64"), back(t, r))
    }
}
