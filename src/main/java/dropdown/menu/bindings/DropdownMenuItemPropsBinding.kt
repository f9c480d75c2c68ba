/*
 * Maps the enabled, elementColors and modifiers fields of DropdownMenuItemProps to indices 0, 1
 * and 2 for generic get and set. descriptor describes them with the same indices, so each
 * PropertySpec routes back to this object's when branches. The elementColors entry reuses
 * DropdownMenuItemColorsBinding.descriptor, so the nested colors object is described by that
 * binding rather than here.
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

object DropdownMenuItemPropsBinding : PropertyAccessor {
    override fun getProperty(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).enabled
        1 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).elementColors
        2 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // enabled and elementColors take non-null types, so a null value fails the cast rather
            // than clearing the field.
            0 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).enabled =
                value as Boolean
            1 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).elementColors =
                value as expo.modules.ui.menu.DropdownMenuItemColors
            // Type arguments are erased at runtime, so this cast checks only that value is a List.
            // A list of non-map elements is accepted here and fails only when an element is later
            // read as a Map.
            2 -> (obj as expo.modules.ui.menu.DropdownMenuItemProps).modifiers =
                value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    val descriptor: ComponentPropsSpec = run {
        val classRef = ClassRef(ComponentProps::class.java, 0x7, Scope.DEFAULT)
        ComponentPropsSpec(expo.modules.ui.menu.DropdownMenuItemProps::class.java, arrayOf(classRef), arrayOf(
            PropertySpec("enabled", DefaultValues.NO_CLASS_REFS, TypeFactory.BOOLEAN, 0, this),
            PropertySpec("elementColors", DefaultValues.NO_CLASS_REFS, TypeFactory.create(expo.modules.ui.menu.DropdownMenuItemColors::class.java, false, DropdownMenuItemColorsBinding.descriptor), 1, this),
            // modifiers: List<Map<String, Any?>>
            PropertySpec("modifiers", DefaultValues.NO_CLASS_REFS, TypeFactory.createCollection(List::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.createCollection(Map::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.STAR, TypeFactory.create(Any::class.java, true, null))))))), 2, this)
        ), arrayOf(
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        ))
    }
}
