/*
 * Describes the VideoSource record as six indexed properties for a reflection layer, and reads or
 * writes them by index. The descriptor chains to DRMOptionsProperties and VideoMetadataProperties
 * for the nested drm and metadata records, so building it also initializes those objects and their
 * descriptors. get and set dispatch on the same indices as the descriptor, and any added or
 * reordered field must keep all three in step.
 */
package app.video.fields

import android.net.Uri
import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.enums.ContentType
import expo.modules.video.records.DRMOptions
import expo.modules.video.records.VideoMetadata
import expo.modules.video.records.VideoSource
import extras.ClassExtension
import markers.FieldMarker
import meta.PropertyMetadata
import reflection.ComponentPropsSpec
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for VideoSource; indices follow the property order in the descriptor.
object VideoSourceProperties : PropertyAccessor {
    /**
     * The class carries two annotations, ClassExtension and ClassMetadata. The boolean passed to
     * TypeFactory.of follows whether set accepts null: true for uri, drm and metadata, which do,
     * and false for contentType, which does not. headers is a parameterized Map type whose two
     * type arguments are both STRING.
     */
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        VideoSource::class.java,
        arrayOf(
            AnnotationSpec(ClassExtension::class.java, 7, DefaultArguments.INSTANCE),
            AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE),
        ),
        arrayOf(
            PropertySpec("uri", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(Uri::class.java, true, null), 0, VideoSourceProperties),
            PropertySpec("drm", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(DRMOptions::class.java, true, DRMOptionsProperties.descriptor), 1, VideoSourceProperties),
            PropertySpec("metadata", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(VideoMetadata::class.java, true, VideoMetadataProperties.descriptor), 2, VideoSourceProperties),
            PropertySpec("headers", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.parameterized(Map::class.java, true, com.facebook.react.uimanager.y_2.T(arrayOf(TypeFactory.STRING, TypeFactory.STRING))), 3, VideoSourceProperties),
            PropertySpec("useCaching", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.BOOLEAN, 4, VideoSourceProperties),
            PropertySpec("contentType", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(ContentType::class.java, false, null), 5, VideoSourceProperties),
        ),
        arrayOf(
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
            PropertyMetadata(),
        ),
    )

    /**
     * Each branch casts the instance to VideoSource. useCaching comes back as a boxed Boolean.
     * Every other field except contentType may be returned as null.
     */
    override fun get(propertyIndex: Int, instance: Any?): Any? = when (propertyIndex) {
        0 -> (instance as VideoSource).uri
        1 -> (instance as VideoSource).drm
        2 -> (instance as VideoSource).metadata
        3 -> (instance as VideoSource).headers
        4 -> (instance as VideoSource).useCaching
        5 -> (instance as VideoSource).contentType
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * Branches 0 to 3 accept null because their casts are nullable. The headers cast checks only
     * that the value is a Map, because generic key and value types are not verified at runtime.
     */
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as VideoSource).uri = value as Uri?
            1 -> (instance as VideoSource).drm = value as DRMOptions?
            2 -> (instance as VideoSource).metadata = value as VideoMetadata?
            3 -> (instance as VideoSource).headers = value as Map<String, String>?
            4 -> (instance as VideoSource).useCaching = value as Boolean
            // This cast and the useCaching cast above target non-null types, so a null value
            // throws instead of being stored.
            5 -> (instance as VideoSource).contentType = value as ContentType
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
