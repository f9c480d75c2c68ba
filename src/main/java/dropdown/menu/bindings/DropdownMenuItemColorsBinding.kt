/*
 * Exposes the six color fields of DropdownMenuItemColors through integer indices, so generic code
 * can read and write them without knowing the class. getProperty and setProperty dispatch on the
 * same numbers, 0 to 5. descriptor lists one PropertySpec per field, and each spec carries that
 * index plus this object as its accessor, so the spec's index is what routes a read or write to
 * the matching branch. Every field is typed as a nullable android.graphics.Color.
 * DropdownMenuItemPropsBinding embeds this descriptor as the type of its elementColors field.
 */
package dropdown.menu.bindings

import app.bridge.ArgumentMarker
import colors.ColorSource
import props.ComponentPropsSpec
import props.DefaultValues
import props.PropertyAccessor
import props.PropertySpec
import props.TypeFactory
import saveable.ClassRef
import scopes.Scope

object DropdownMenuItemColorsBinding : PropertyAccessor {
    /**
     * Casts obj on every call, so passing anything other than a DropdownMenuItemColors fails with
     * ClassCastException. For example, index 3 returns disabledTextColor, and index 6 throws
     * IndexOutOfBoundsException with the message "6".
     */
    override fun getProperty(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).textColor
        1 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).leadingIconColor
        2 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).trailingIconColor
        3 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledTextColor
        4 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledLeadingIconColor
        5 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledTrailingIconColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun setProperty(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The nullable Color cast lets null through, which clears a color. A value of any
            // other type fails the cast before the field is written.
            0 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).textColor =
                value as android.graphics.Color?
            1 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).leadingIconColor =
                value as android.graphics.Color?
            2 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).trailingIconColor =
                value as android.graphics.Color?
            3 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledTextColor =
                value as android.graphics.Color?
            4 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledLeadingIconColor =
                value as android.graphics.Color?
            5 -> (obj as expo.modules.ui.menu.DropdownMenuItemColors).disabledTrailingIconColor =
                value as android.graphics.Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    val descriptor: ComponentPropsSpec = run {
        val classRef = ClassRef(ArgumentMarker::class.java, 0x7, Scope.DEFAULT)
        // Unlike the props bindings, this spec is keyed by ArgumentMarker, tags every field with a
        // ColorSource class ref, and passes DefaultValues.NO_METADATA instead of a
        // PropertyMetadata array.
        ComponentPropsSpec(expo.modules.ui.menu.DropdownMenuItemColors::class.java, arrayOf(classRef), arrayOf(
            PropertySpec("textColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 0, this),
            PropertySpec("leadingIconColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 1, this),
            PropertySpec("trailingIconColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 2, this),
            PropertySpec("disabledTextColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 3, this),
            PropertySpec("disabledLeadingIconColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 4, this),
            PropertySpec("disabledTrailingIconColor", arrayOf(ClassRef(ColorSource::class.java, 0x7, Scope.DEFAULT)), TypeFactory.create(android.graphics.Color::class.java, true, null), 5, this)
        ), DefaultValues.NO_METADATA)
    }
}
