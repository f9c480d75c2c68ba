/*
 * Both names alias markers.FieldMarker, so they are the same type.
 */
package fields

typealias FieldMarker = markers.FieldMarker

typealias PropertyOwner = markers.FieldMarker
