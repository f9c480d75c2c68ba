/*
 * Exposes VideoSize's width and height to a reflection layer as indexed properties 0 and 1,
 * through a descriptor that names this object as their accessor. Callers take an index from the
 * descriptor and pass it to get or set.
 */
package app.video.fields

import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.records.VideoSize
import markers.FieldMarker
import meta.PropertyMetadata
import reflection.ComponentPropsSpec
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for VideoSize; indices follow the property order in the descriptor.
object VideoSizeProperties : PropertyAccessor {
    /**
     * Both properties use the non-null INT type. The last argument supplies six freshly built
     * PropertyMetadata entries rather than a shared default.
     */
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        VideoSize::class.java,
        arrayOf(AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE)),
        arrayOf(
            PropertySpec("width", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.INT, 0, VideoSizeProperties),
            PropertySpec("height", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.INT, 1, VideoSizeProperties),
        ),
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
        ),
    )

    /**
     * The return type is Any rather than Any? because both fields are Int and come back boxed. For
     * example, index 1 on a size with width 640 and height 360 gives 360.
     */
    override fun get(propertyIndex: Int, instance: Any?): Any = when (propertyIndex) {
        0 -> (instance as VideoSize).width
        1 -> (instance as VideoSize).height
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * Both casts are to non-null Int, so a null or a Long value throws instead of being stored.
     */
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as VideoSize).width = value as Int
            1 -> (instance as VideoSize).height = value as Int
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
