/*
 * Describes BasicAlertDialogProps to the property registry: one spec lists its properties with
 * their type info, and get and set reach each property on an instance by the index that spec gives
 * it.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.BasicAlertDialogProps
import expo.modules.ui.ExpoDialogProperties
import meta.SlotMetadata
import saveable.ClassRef

internal object BasicAlertDialogPropsDescriptor : PropertyAccessor {
    /**
     * Type info for List<Map<String, Any?>>, built from the inside out; only the innermost Any is
     * marked nullable, matching the map values.
     */
    private val modifiersInfo = TypeFactory.generic(List::class.java, false, listOf(TypeFactory.generic(Map::class.java, false, listOf(TypeFactory.string, TypeFactory.of(Any::class.java, true, null)))))

    /**
     * The properties entry embeds ExpoDialogPropertiesDescriptor's spec so the nested dialog
     * settings are described too; each index here must match its branch in get and set.
     */
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = BasicAlertDialogProps::class.java,
        interfaces = arrayOf(ClassRef(ComponentProps::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "properties", annotations = DefaultValues.classRefs, type = TypeFactory.of(ExpoDialogProperties::class.java, false, ExpoDialogPropertiesDescriptor.descriptor), index = 0, accessor = this),
            PropertySpec(name = "modifiers", annotations = DefaultValues.classRefs, type = modifiersInfo, index = 1, accessor = this),
        ),
        metadata = Array(6) { SlotMetadata() },
    )

    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as BasicAlertDialogProps).properties
        1 -> (obj as BasicAlertDialogProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Both targets are non-null types, so a null value throws; list element types are erased and
     * not checked by the cast.
     */
    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as BasicAlertDialogProps).properties = value as ExpoDialogProperties
            1 -> (obj as BasicAlertDialogProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
