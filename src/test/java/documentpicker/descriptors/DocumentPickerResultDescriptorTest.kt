/*
 * Round-trips a DocumentPickerResult whose assets arrive as a list of plain maps.
 */
package documentpicker.descriptors

import expo.modules.documentpicker.DocumentPickerResult
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class DocumentPickerResultDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DocumentPickerResultDescriptor.descriptor
        val a = listOf(mapOf("uri" to "", "name" to "a", "mimeType" to null, "size" to 5L, "lastModified" to 0L))
        // Each asset map is filled as a nested record, so the first asset's name is readable, and
        // reading back rebuilds identical maps.
        val r: DocumentPickerResult = fill(t, "canceled" to true, "assets" to a)
        assertEquals("a", r.assets!![0].name)
        assertEquals(mapOf("canceled" to true, "assets" to a), back(t, r))
    }
}
