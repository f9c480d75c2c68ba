/*
 * Checks, across tables from several modules, that accessors refuse indexes outside the table and
 * that filling refuses a wrong-typed value, or null for a non-nullable property. Each table's
 * class needs a no-argument constructor for the reflective newInstance.
 */
package props

import app.ui.props.AnimateContentSizeParamsDescriptor
import app.ui.props.BasicAlertDialogPropsDescriptor
import app.ui.props.SizeParamsBinding
import app.video.fields.VideoSizeProperties
import documentpicker.descriptors.DocumentPickerOptionsDescriptor
import dropdown.menu.bindings.ExposedDropdownMenuBoxPropsBinding
import expo.crypto.aes.SealedDataConfigDescriptor
import org.junit.Assert.assertThrows
import org.junit.Test
import textfield.colors.TextFieldColorsAccessor

class AccessorErrorsTest {
    private val tables = listOf(
        AnimateContentSizeParamsDescriptor.descriptor, BasicAlertDialogPropsDescriptor.descriptor,
        SizeParamsBinding.descriptor, ExposedDropdownMenuBoxPropsBinding.descriptor, SealedDataConfigDescriptor.descriptor,
        DocumentPickerOptionsDescriptor.descriptor, TextFieldColorsAccessor.properties, VideoSizeProperties.descriptor,
    )

    @Test fun indexOutsideTableThrows() = tables.forEach { t ->
        val r = t.propsClass.getDeclaredConstructor().newInstance()
        // The accessor takes a property index: size is one past the last valid index and -1 is one
        // before the first, and both must throw.
        val a = t.properties[0].accessor
        assertThrows(IndexOutOfBoundsException::class.java) { a.read(t.properties.size, r) }
        assertThrows(IndexOutOfBoundsException::class.java) { a.write(r, -1, null) }
    }

    @Test fun wrongTypeIsRefused() = tables.forEach { t ->
        val p = t.properties.firstOrNull { !it.type.nullable }
        assertThrows(ClassCastException::class.java) { fill<Any>(t, (p ?: t.properties[0]).name to Any()) }
        if (p != null) assertThrows(NullPointerException::class.java) { fill<Any>(t, p.name to null) }
    }
}
