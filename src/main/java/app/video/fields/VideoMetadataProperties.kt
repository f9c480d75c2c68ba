/*
 * Describes the VideoMetadata record to a reflection layer and reads or writes its three nullable
 * fields by position. The descriptor lists each property's name, marker annotation, type and
 * index, and names this object as their accessor, so code holding the descriptor can call get and
 * set with those indices. Both methods must keep the same index order as the descriptor.
 */
package app.video.fields

import android.net.Uri
import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.records.VideoMetadata
import markers.FieldMarker
import reflection.ComponentPropsSpec
import reflection.DefaultValues
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for VideoMetadata; indices follow the property order in the descriptor.
object VideoMetadataProperties : PropertyAccessor {
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        VideoMetadata::class.java,
        arrayOf(AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE)),
        arrayOf(
            PropertySpec("title", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_STRING, 0, VideoMetadataProperties),
            PropertySpec("artist", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_STRING, 1, VideoMetadataProperties),
            PropertySpec("artwork", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(Uri::class.java, true, null), 2, VideoMetadataProperties),
        ),
        DefaultValues.DEFAULT_METADATA,
    )

    /**
     * A non-VideoMetadata instance fails the cast with ClassCastException. Any index outside 0 to
     * 2, such as 3 or -1, throws IndexOutOfBoundsException with the index as its message.
     */
    override fun get(propertyIndex: Int, instance: Any?): Any? = when (propertyIndex) {
        0 -> (instance as VideoMetadata).title
        1 -> (instance as VideoMetadata).artist
        2 -> (instance as VideoMetadata).artwork
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * All three casts are to nullable types, so passing null clears a field. A value of the wrong
     * type fails the cast before the field is assigned.
     */
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as VideoMetadata).title = value as String?
            1 -> (instance as VideoMetadata).artist = value as String?
            2 -> (instance as VideoMetadata).artwork = value as Uri?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
