/*
 * Round-trips SealedDataConfig, whose unset fields take defaults.
 */
package expo.crypto.aes

import expo.modules.crypto.aes.records.SealedDataConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class SealedDataConfigDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = SealedDataConfigDescriptor.descriptor
        val r: SealedDataConfig = fill(t, "ivLength" to 16.0)
        assertEquals(16, r.ivLength)
        // ivLength 16.0 reads back as the int 16, and tagLength, never given, reads back as its
        // default 16.
        assertEquals(mapOf("ivLength" to 16, "tagLength" to 16), back(t, r))
    }
}
