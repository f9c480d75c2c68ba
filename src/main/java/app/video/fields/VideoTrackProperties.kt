/*
 * Describes the VideoTrack record as eleven indexed properties for a reflection layer, and reads
 * or writes them through get and set. Indices 0 to 10 in the descriptor match the branches of both
 * methods, so a new field needs a spec, a get branch and a set branch with the same index. The
 * descriptor's types match which setters accept null: id, size, isSupported and videoRange need a
 * value, and the rest may be null.
 */
package app.video.fields

import android.net.Uri
import annotations.AnnotationSpec
import arguments.DefaultArguments
import classinfo.ClassMetadata
import expo.modules.video.records.VideoRange
import expo.modules.video.records.VideoSize
import expo.modules.video.records.VideoTrack
import extras.ClassExtension
import markers.FieldMarker
import media.TrackFormat
import reflection.ComponentPropsSpec
import reflection.DefaultValues
import reflection.PropertyAccessor
import reflection.PropertySpec
import reflection.TypeFactory

// Index-based property access for VideoTrack; indices follow the property order in the descriptor.
object VideoTrackProperties : PropertyAccessor {
    /**
     * format is the only property here that gets DefaultValues.DEFAULT_ANNOTATIONS instead of a
     * FieldMarker annotation. size and videoRange pass false to TypeFactory.of and no nested
     * descriptor. frameRate is the only Float property.
     */
    @JvmField
    val descriptor: ComponentPropsSpec = ComponentPropsSpec(
        VideoTrack::class.java,
        arrayOf(
            AnnotationSpec(ClassExtension::class.java, 7, DefaultArguments.INSTANCE),
            AnnotationSpec(ClassMetadata::class.java, 7, DefaultArguments.INSTANCE),
        ),
        arrayOf(
            PropertySpec("id", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.STRING, 0, VideoTrackProperties),
            PropertySpec("url", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(Uri::class.java, true, null), 1, VideoTrackProperties),
            PropertySpec("size", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(VideoSize::class.java, false, null), 2, VideoTrackProperties),
            PropertySpec("mimeType", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_STRING, 3, VideoTrackProperties),
            PropertySpec("isSupported", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.BOOLEAN, 4, VideoTrackProperties),
            PropertySpec("bitrate", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_INT, 5, VideoTrackProperties),
            PropertySpec("averageBitrate", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_INT, 6, VideoTrackProperties),
            PropertySpec("peakBitrate", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_INT, 7, VideoTrackProperties),
            PropertySpec("frameRate", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.NULLABLE_FLOAT, 8, VideoTrackProperties),
            PropertySpec("videoRange", arrayOf(AnnotationSpec(FieldMarker::class.java, 7, DefaultArguments.INSTANCE)), TypeFactory.of(VideoRange::class.java, false, null), 9, VideoTrackProperties),
            PropertySpec("format", DefaultValues.DEFAULT_ANNOTATIONS, TypeFactory.of(TrackFormat::class.java, true, null), 10, VideoTrackProperties),
        ),
        DefaultValues.DEFAULT_METADATA,
    )

    /**
     * Every index casts the instance to VideoTrack. Scalar fields such as isSupported and the
     * bitrates come back boxed. A nullable field returns null when it is unset; for example, a
     * track whose peakBitrate is null gives null at index 7.
     */
    override fun get(propertyIndex: Int, instance: Any?): Any? = when (propertyIndex) {
        0 -> (instance as VideoTrack).id
        1 -> (instance as VideoTrack).url
        2 -> (instance as VideoTrack).size
        3 -> (instance as VideoTrack).mimeType
        4 -> (instance as VideoTrack).isSupported
        5 -> (instance as VideoTrack).bitrate
        6 -> (instance as VideoTrack).averageBitrate
        7 -> (instance as VideoTrack).peakBitrate
        8 -> (instance as VideoTrack).frameRate
        9 -> (instance as VideoTrack).videoRange
        10 -> (instance as VideoTrack).format
        else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }

    /**
     * Each branch casts the value to the field's declared type before assigning. A wrong type
     * throws ClassCastException and leaves the field unchanged.
     */
    override fun set(instance: Any, propertyIndex: Int, value: Any?) {
        when (propertyIndex) {
            // id must be a non-null String, so null fails the cast.
            0 -> (instance as VideoTrack).id = value as String
            1 -> (instance as VideoTrack).url = value as Uri?
            2 -> (instance as VideoTrack).size = value as VideoSize
            3 -> (instance as VideoTrack).mimeType = value as String?
            4 -> (instance as VideoTrack).isSupported = value as Boolean
            // The bitrate fields take Int?, so a Long from a caller fails the cast rather than
            // being narrowed.
            5 -> (instance as VideoTrack).bitrate = value as Int?
            6 -> (instance as VideoTrack).averageBitrate = value as Int?
            7 -> (instance as VideoTrack).peakBitrate = value as Int?
            8 -> (instance as VideoTrack).frameRate = value as Float?
            9 -> (instance as VideoTrack).videoRange = value as VideoRange
            // format takes a nullable TrackFormat, which matches the true flag in its spec.
            10 -> (instance as VideoTrack).format = value as TrackFormat?
            else -> throw IndexOutOfBoundsException(propertyIndex.toString())
        }
    }
}
