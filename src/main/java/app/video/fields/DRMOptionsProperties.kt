/*
 * Maps the two properties of DRMOptions to indices for the reflection layer: 0 is licenseServer, a
 * nullable String, and 1 is headers, a map from String to String. The descriptor lists them with
 * the class and field markers, get and set switch on the same indices, and any other index throws
 * IndexOutOfBoundsException.
 */
package app.video.fields

import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.records.DRMOptions
import markers.FieldMarker
import reflection.ComponentPropsSpec
import reflection.DefaultValues
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for DRMOptions, the table VideoSourceProperties gives its drm property.
object DRMOptionsProperties : PropertyAccessor {
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        DRMOptions::class.java,
        arrayOf(AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE)),
        arrayOf(
            PropertySpec("licenseServer", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_STRING, 0, DRMOptionsProperties),
            PropertySpec("headers", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.parameterized(Map::class.java, true, listOf(TypeFactory.STRING, TypeFactory.STRING)), 1, DRMOptionsProperties),
        ),
        DefaultValues.DEFAULT_METADATA,
    )

    override fun get(propertyIndex: Int, instance: Any?): Any? = when (propertyIndex) {
        0 -> (instance as DRMOptions).licenseServer
        1 -> (instance as DRMOptions).headers
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * The cast to Map<String, String>? is unchecked: only that the value is a Map is tested, so
     * key or value types that do not match show up later, where the entries are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            0 -> (instance as DRMOptions).licenseServer = value as String?
            1 -> (instance as DRMOptions).headers = value as Map<String, String>?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
