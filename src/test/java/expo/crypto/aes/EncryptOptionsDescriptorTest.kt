/*
 * Round-trips EncryptOptions through its descriptor table.
 */
package expo.crypto.aes

import expo.modules.crypto.aes.records.EncryptOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class EncryptOptionsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = EncryptOptionsDescriptor.descriptor
        val d = byteArrayOf(1, 2)
        // nonce and tagLength arrive as doubles and are held as ints, with nonce inside a wrapper.
        val r: EncryptOptions = fill(t, "nonce" to 12.0, "tagLength" to 16.0, "additionalData" to d)
        assertEquals(12, r.nonce!!.value)
        // Arrays compare by identity, so the byte array must come back as the same instance.
        assertEquals(mapOf("nonce" to 12, "tagLength" to 16, "additionalData" to d), back(t, r))
    }
}
