/*
 * Reads and writes the four DropdownMenuProps fields (activationMethod, expanded, color and
 * modifiers) by indices 0 to 3. It also publishes a descriptor whose PropertySpec entries carry
 * the same indices, with this object as the accessor. The index in each spec and the branch in
 * getProperty and setProperty must stay aligned. Reordering one side without the other would make
 * a named property read or write a different field, or fail a cast.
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

object DropdownMenuPropsBinding : PropertyAccessor {
    /**
     * For example, getProperty(2, props) returns the nullable color. Any index outside 0 to 3
     * throws IndexOutOfBoundsException naming the index.
     */
    override fun getProperty(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as expo.modules.ui.menu.DropdownMenuProps).activationMethod
        1 -> (obj as expo.modules.ui.menu.DropdownMenuProps).expanded
        2 -> (obj as expo.modules.ui.menu.DropdownMenuProps).color
        3 -> (obj as expo.modules.ui.menu.DropdownMenuProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as expo.modules.ui.menu.DropdownMenuProps).activationMethod =
                value as expo.modules.ui.menu.ActivationMethod
            1 -> (obj as expo.modules.ui.menu.DropdownMenuProps).expanded =
                value as Boolean
            2 -> (obj as expo.modules.ui.menu.DropdownMenuProps).color =
                value as android.graphics.Color?
            3 -> (obj as expo.modules.ui.menu.DropdownMenuProps).modifiers =
                value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    val descriptor: ComponentPropsSpec = run {
        val classRef = ClassRef(ComponentProps::class.java, 0x7, Scope.DEFAULT)
        // In TypeFactory.create, true appears for color, the one field cast to a nullable type,
        // and false for activationMethod, which is cast as non-null.
        ComponentPropsSpec(expo.modules.ui.menu.DropdownMenuProps::class.java, arrayOf(classRef), arrayOf(
            PropertySpec("activationMethod", DefaultValues.NO_CLASS_REFS, TypeFactory.create(expo.modules.ui.menu.ActivationMethod::class.java, false, null), 0, this),
            PropertySpec("expanded", DefaultValues.NO_CLASS_REFS, TypeFactory.BOOLEAN, 1, this),
            PropertySpec("color", DefaultValues.NO_CLASS_REFS, TypeFactory.create(android.graphics.Color::class.java, true, null), 2, this),
            // modifiers: List<Map<String, Any?>>
            PropertySpec("modifiers", DefaultValues.NO_CLASS_REFS, TypeFactory.createCollection(List::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.createCollection(Map::class.java, false, com.facebook.react.uimanager.y_2.T(arrayOf<TypeArgument>(TypeFactory.STAR, TypeFactory.create(Any::class.java, true, null))))))), 3, this)
        ), arrayOf(
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata(),
            PropertyMetadata(), PropertyMetadata(), PropertyMetadata(), PropertyMetadata()
        ))
    }
}
