/*
 * Describes CardColors to the property layer as two nullable Color properties, each tagged with
 * the field marker, and reads or writes them by index. get and set must keep to the indices in
 * descriptor: 0 is containerColor, 1 is contentColor, and any other index throws
 * IndexOutOfBoundsException.
 */
package app.ui.props

import android.graphics.Color
import app.bridge.ArgumentMarker
import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.CardColors
import saveable.ClassRef

internal object CardColorsDescriptor : PropertyAccessor {
    /**
     * One annotation array, shared by both properties.
     */
    private val field = arrayOf(ClassRef(PropertyTarget::class.java, 7, emptyList()))

    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = CardColors::class.java,
        interfaces = arrayOf(ClassRef(ArgumentMarker::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "containerColor", annotations = field, type = TypeFactory.of(Color::class.java, true, null), index = 0, accessor = this),
            PropertySpec(name = "contentColor", annotations = field, type = TypeFactory.of(Color::class.java, true, null), index = 1, accessor = this),
        ),
        metadata = DefaultValues.metadata,
    )

    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as CardColors).containerColor
        1 -> (obj as CardColors).contentColor
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // value must be a Color or null, and obj a CardColors; anything else throws
            // ClassCastException.
            0 -> (obj as CardColors).containerColor = value as Color?
            1 -> (obj as CardColors).contentColor = value as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
