/*
 * Describes ExpoDialogProperties to the property layer as two Boolean properties, each tagged with
 * the field marker, and reads or writes them through get and set by index. Index 0 is
 * dismissOnBackPress and 1 is dismissOnClickOutside; the descriptor and the when branches must
 * keep that numbering, and any other index throws IndexOutOfBoundsException.
 */
package app.ui.props

import app.bridge.ArgumentMarker
import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.ExpoDialogProperties
import saveable.ClassRef

internal object ExpoDialogPropertiesDescriptor : PropertyAccessor {
    /**
     * One annotation array, shared by both properties.
     */
    private val field = arrayOf(ClassRef(PropertyTarget::class.java, 7, emptyList()))

    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = ExpoDialogProperties::class.java,
        interfaces = arrayOf(ClassRef(ArgumentMarker::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "dismissOnBackPress", annotations = field, type = TypeFactory.BOOLEAN, index = 0, accessor = this),
            PropertySpec(name = "dismissOnClickOutside", annotations = field, type = TypeFactory.BOOLEAN, index = 1, accessor = this),
        ),
        metadata = DefaultValues.metadata,
    )

    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as ExpoDialogProperties).dismissOnBackPress
        1 -> (obj as ExpoDialogProperties).dismissOnClickOutside
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // Both setters cast to a non-null Boolean, so a null value throws and each flag must
            // always be given true or false.
            0 -> (obj as ExpoDialogProperties).dismissOnBackPress = value as Boolean
            1 -> (obj as ExpoDialogProperties).dismissOnClickOutside = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
