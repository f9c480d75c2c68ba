/*
 * Checks that invoking DocumentPickerOptionsClassProvider returns the KClass of
 * DocumentPickerOptions, compared by equality.
 */
package documentpicker.descriptors

import expo.modules.documentpicker.DocumentPickerOptions
import org.junit.Assert.assertEquals
import org.junit.Test

class DocumentPickerOptionsClassProviderTest {
    @Test fun suppliesKClass() = assertEquals(DocumentPickerOptions::class, DocumentPickerOptionsClassProvider.invoke())
}
