/*
 * Round-trips a DocumentInfo through its descriptor table with the shared fill and back helpers,
 * checking each field's conversion in both directions.
 */
package documentpicker.descriptors

import expo.modules.documentpicker.DocumentInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class DocumentInfoDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DocumentInfoDescriptor.descriptor
        val r: DocumentInfo = fill(t, "uri" to "content://d/1", "name" to "a.pdf", "size" to 42.0, "lastModified" to 7.0)
        assertEquals(42L, r.size)
        // The doubles 42.0 and 7.0 come back as longs, and the unset mimeType comes back as null.
        val b = mapOf("uri" to "content://d/1", "name" to "a.pdf", "mimeType" to null, "size" to 42L, "lastModified" to 7L)
        assertEquals(b, back(t, r))
    }
}
