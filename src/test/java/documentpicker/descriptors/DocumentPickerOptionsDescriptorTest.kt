/*
 * Round-trips DocumentPickerOptions through its descriptor table, checking a list field and a
 * default.
 */
package documentpicker.descriptors

import expo.modules.documentpicker.DocumentPickerOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class DocumentPickerOptionsDescriptorTest {
    @Test fun tableFillsAndReadsBack() {
        val t = DocumentPickerOptionsDescriptor.descriptor
        val r: DocumentPickerOptions = fill(t, "type" to listOf("image/*"), "multiple" to true)
        assertEquals(listOf("image/*"), r.type)
        // copyToCacheDirectory was never supplied yet reads back as true, so the filled record
        // carries that default.
        assertEquals(mapOf("copyToCacheDirectory" to true, "type" to listOf("image/*"), "multiple" to true), back(t, r))
    }
}
