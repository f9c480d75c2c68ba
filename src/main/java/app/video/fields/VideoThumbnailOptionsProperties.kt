/*
 * Gives a reflection layer indexed access to the maxWidth and maxHeight of VideoThumbnailOptions,
 * both optional integers. The descriptor names this object as the accessor for indices 0 and 1.
 */
package app.video.fields

import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.records.VideoThumbnailOptions
import markers.FieldMarker
import meta.PropertyMetadata
import reflection.ComponentPropsSpec
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for VideoThumbnailOptions; indices follow the property order in the descriptor.
object VideoThumbnailOptionsProperties : PropertyAccessor {
    /**
     * NULLABLE_INT marks both limits as optional, which matches the Int? casts in set. A single
     * default PropertyMetadata entry is supplied.
     */
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        VideoThumbnailOptions::class.java,
        arrayOf(AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE)),
        arrayOf(
            PropertySpec("maxWidth", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_INT, 0, VideoThumbnailOptionsProperties),
            PropertySpec("maxHeight", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_INT, 1, VideoThumbnailOptionsProperties),
        ),
        arrayOf(
            PropertyMetadata(),
        ),
    )

    /**
     * A limit that is unset is returned as null, not as zero.
     */
    override fun get(propertyIndex: Int, instance: Any?): Any? = when (propertyIndex) {
        0 -> (instance as VideoThumbnailOptions).maxWidth
        1 -> (instance as VideoThumbnailOptions).maxHeight
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * A null value is stored as is, so a caller can clear a limit. Any non-null value must be an
     * Int, so a Long or Double fails the cast.
     */
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as VideoThumbnailOptions).maxWidth = value as Int?
            1 -> (instance as VideoThumbnailOptions).maxHeight = value as Int?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
