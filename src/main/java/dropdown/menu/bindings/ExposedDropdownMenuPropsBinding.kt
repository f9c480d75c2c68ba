/*
 * Binds the ExposedDropdownMenuProps fields expanded, containerColor and modifiers to indices 0, 1
 * and 2 for generic reads and writes. It builds a descriptor that names each field, gives its
 * type, and points back to this object with the same index. The when branches in getProperty and
 * setProperty share one numbering with the spec entries, so a change to one must be made in the
 * other.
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

object ExposedDropdownMenuPropsBinding : PropertyAccessor {
    /**
     * getProperty(1, props) returns containerColor, which may be null. A wrong obj type throws
     * ClassCastException before the field is read.
     */
    override fun getProperty(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).expanded
        1 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).containerColor
        2 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).expanded =
                value as Boolean
            // containerColor is the only nullable field here, so null clears it. Its TypeFactory
            // entry is created with true, while expanded uses the non-null TypeFactory.BOOLEAN.
            1 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).containerColor =
                value as android.graphics.Color?
            2 -> (obj as expo.modules.ui.menu.ExposedDropdownMenuProps).modifiers =
                value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    val descriptor: ComponentPropsSpec = run {
        val classRef = ClassRef(ComponentProps::class.java, 0x7, Scope.DEFAULT)
        ComponentPropsSpec(expo.modules.ui.menu.ExposedDropdownMenuProps::class.java, arrayOf(classRef), arrayOf(
            PropertySpec("expanded", DefaultValues.NO_CLASS_REFS, TypeFactory.BOOLEAN, 0, this),
            PropertySpec("containerColor", DefaultValues.NO_CLASS_REFS, TypeFactory.create(android.graphics.Color::class.java, true, null), 1, this),
            // modifiers: List<Map<String, Any?>>
            PropertySpec("modifiers", DefaultValues.NO_CLASS_REFS, TypeFactory.createCollection(List::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.createCollection(Map::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.STAR, TypeFactory.create(Any::class.java, true, null))))))), 2, this)
        ), arrayOf(
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        ))
    }
}
