/*
 * Describes DrawStopIndicatorConfig to the property registry and reads or writes its color,
 * strokeCap and stopSize by index; LinearProgressIndicatorDrawer turns these values into a drawn
 * stop indicator and uses defaults for any that are null.
 */
package app.ui.props

import android.graphics.Color
import app.bridge.ArgumentMarker
import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.DrawStopIndicatorConfig
import saveable.ClassRef

internal object DrawStopIndicatorConfigDescriptor : PropertyAccessor {
    /**
     * Unlike the component specs, every property carries a PropertyTarget annotation, and the spec
     * reuses the shared DefaultValues.metadata instead of a fresh array.
     */
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = DrawStopIndicatorConfig::class.java,
        interfaces = arrayOf(ClassRef(ArgumentMarker::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "color", annotations = arrayOf(ClassRef(PropertyTarget::class.java, 7, emptyList())), type = TypeFactory.of(Color::class.java, true, null), index = 0, accessor = this),
            PropertySpec(name = "strokeCap", annotations = arrayOf(ClassRef(PropertyTarget::class.java, 7, emptyList())), type = TypeFactory.nullableString, index = 1, accessor = this),
            PropertySpec(name = "stopSize", annotations = arrayOf(ClassRef(PropertyTarget::class.java, 7, emptyList())), type = TypeFactory.float, index = 2, accessor = this),
        ),
        metadata = DefaultValues.metadata,
    )

    /**
     * Index order is color 0, strokeCap 1, stopSize 2, the same as in the spec.
     */
    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as DrawStopIndicatorConfig).color
        1 -> (obj as DrawStopIndicatorConfig).strokeCap
        2 -> (obj as DrawStopIndicatorConfig).stopSize
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // All three setters accept null, so clearing a value makes the drawer fall back to its
            // default; a value of another type still fails the cast.
            0 -> (obj as DrawStopIndicatorConfig).color = value as Color?
            1 -> (obj as DrawStopIndicatorConfig).strokeCap = value as String?
            2 -> (obj as DrawStopIndicatorConfig).stopSize = value as Float?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
