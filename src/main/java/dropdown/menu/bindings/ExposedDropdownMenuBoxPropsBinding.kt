/*
 * Gives index-based access to the two ExposedDropdownMenuBoxProps fields, expanded at 0 and
 * modifiers at 1. descriptor describes them with matching indices, so a PropertySpec resolves
 * through this object's getProperty and setProperty. The descriptor is built once, when the object
 * is first initialized.
 */
package dropdown.menu.bindings

import components.ComponentProps
import metadata.PropertyMetadata
import props.ComponentPropsSpec
import props.DefaultValues
import props.PropertyAccessor
import props.PropertySpec
import props.TypeArgument
import props.TypeFactory
import saveable.ClassRef
import scopes.Scope

object ExposedDropdownMenuBoxPropsBinding : PropertyAccessor {
    /**
     * An index of 2 or more, or a negative one, throws IndexOutOfBoundsException.
     */
    override fun getProperty(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuBoxProps).expanded
        1 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuBoxProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // expanded is cast as a non-null Boolean, so a null value fails here instead of
            // clearing the field.
            0 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuBoxProps).expanded =
                value as Boolean
            // Only the outer List type is checked at runtime; the map contents go unchecked until
            // they are read.
            1 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuBoxProps).modifiers =
                value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    val descriptor: ComponentPropsSpec = run {
        val classRef = ClassRef(ComponentProps::class.java, 0x7, Scope.DEFAULT)
        ComponentPropsSpec(expo.modules.ui.menu.ExposedDropdownMenuBoxProps::class.java, arrayOf(classRef), arrayOf(
            PropertySpec("expanded", DefaultValues.NO_CLASS_REFS, TypeFactory.BOOLEAN, 0, this),
            // modifiers: List<Map<String, Any?>>
            PropertySpec("modifiers", DefaultValues.NO_CLASS_REFS, TypeFactory.createCollection(List::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.createCollection(Map::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.STAR, TypeFactory.create(Any::class.java, true, null))))))), 1, this)
        ), arrayOf(
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata()
        ))
    }
}
