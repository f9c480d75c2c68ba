/*
 * Describes PlainTooltipViewProps to the property registry; each of its three properties is held
 * in a Compose MutableState, and the type info records that wrapper around the value type.
 */
package app.ui.props

import android.graphics.Color
import androidx.compose.runtime.MutableState
import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.PlainTooltipViewProps
import meta.SlotMetadata
import saveable.ClassRef

internal object PlainTooltipViewPropsDescriptor : PropertyAccessor {
    /**
     * Type info for MutableState<List<Map<String, Any?>>>; only the innermost map values are
     * marked nullable.
     */
    private val modifiersInfo = TypeFactory.generic(MutableState::class.java, false, listOf(TypeFactory.generic(List::class.java, false, listOf(TypeFactory.generic(Map::class.java, false, listOf(TypeFactory.string, TypeFactory.of(Any::class.java, true, null)))))))

    /**
     * Both colors are MutableState<Color?> holding android.graphics.Color, so the state itself is
     * non-null while the color inside may be null.
     */
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = PlainTooltipViewProps::class.java,
        interfaces = arrayOf(ClassRef(ComponentProps::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "containerColor", annotations = DefaultValues.classRefs, type = TypeFactory.generic(MutableState::class.java, false, listOf(TypeFactory.of(Color::class.java, true, null))), index = 0, accessor = this),
            PropertySpec(name = "contentColor", annotations = DefaultValues.classRefs, type = TypeFactory.generic(MutableState::class.java, false, listOf(TypeFactory.of(Color::class.java, true, null))), index = 1, accessor = this),
            PropertySpec(name = "modifiers", annotations = DefaultValues.classRefs, type = modifiersInfo, index = 2, accessor = this),
        ),
        metadata = Array(7) { SlotMetadata() },
    )

    /**
     * Returns the MutableState object itself, not its current value; callers read or observe it on
     * their own.
     */
    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as PlainTooltipViewProps).containerColor
        1 -> (obj as PlainTooltipViewProps).contentColor
        2 -> (obj as PlainTooltipViewProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    /**
     * Replaces the whole state holder rather than writing its value, so code that kept the old
     * holder no longer sees updates; generic arguments are not checked by the cast.
     */
    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as PlainTooltipViewProps).containerColor = value as MutableState<Color?>
            1 -> (obj as PlainTooltipViewProps).contentColor = value as MutableState<Color?>
            2 -> (obj as PlainTooltipViewProps).modifiers = value as MutableState<List<Map<String, Any?>>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
