/*
 * Describes ElevatedCardProps to the property registry: the spec lists colors, elevation and
 * modifiers with their types, and get and set address each one by its spec index.
 */
package app.ui.props

import app.ui.props.PropertyRegistry.ComponentPropsSpec
import app.ui.props.PropertyRegistry.DefaultValues
import app.ui.props.PropertyRegistry.PropertyAccessor
import app.ui.props.PropertyRegistry.PropertySpec
import app.ui.props.PropertyRegistry.TypeFactory
import expo.modules.ui.CardColors
import expo.modules.ui.ElevatedCardProps
import meta.SlotMetadata
import saveable.ClassRef

internal object ElevatedCardPropsDescriptor : PropertyAccessor {
    /**
     * Type info for List<Map<String, Any?>>, where only the map values are marked nullable.
     */
    private val modifiersInfo = TypeFactory.generic(List::class.java, false, listOf(TypeFactory.generic(Map::class.java, false, listOf(TypeFactory.string, TypeFactory.of(Any::class.java, true, null)))))

    /**
     * The colors entry embeds CardColorsDescriptor's spec so nested card colors are described too;
     * metadata holds seven fresh SlotMetadata objects rather than a shared array.
     */
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        propsClass = ElevatedCardProps::class.java,
        interfaces = arrayOf(ClassRef(ComponentProps::class.java, 7, emptyList())),
        properties = arrayOf(
            PropertySpec(name = "colors", annotations = DefaultValues.classRefs, type = TypeFactory.of(CardColors::class.java, false, CardColorsDescriptor.descriptor), index = 0, accessor = this),
            PropertySpec(name = "elevation", annotations = DefaultValues.classRefs, type = TypeFactory.float, index = 1, accessor = this),
            PropertySpec(name = "modifiers", annotations = DefaultValues.classRefs, type = modifiersInfo, index = 2, accessor = this),
        ),
        metadata = Array(7) { SlotMetadata() },
    )

    /**
     * An object of another type fails the cast, and an index outside 0 to 2 throws
     * IndexOutOfBoundsException naming that index.
     */
    override fun get(index: Int, obj: Any?): Any? = when (index) {
        0 -> (obj as ElevatedCardProps).colors
        1 -> (obj as ElevatedCardProps).elevation
        2 -> (obj as ElevatedCardProps).modifiers
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun set(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // colors must be non-null while elevation accepts null; both casts throw on a value of
            // the wrong type.
            0 -> (obj as ElevatedCardProps).colors = value as CardColors
            1 -> (obj as ElevatedCardProps).elevation = value as Float?
            2 -> (obj as ElevatedCardProps).modifiers = value as List<Map<String, Any?>>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }
}
