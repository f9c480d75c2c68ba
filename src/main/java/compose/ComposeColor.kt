/*
 * Names FieldMarker as the Compose color type.
 */
package compose

typealias ComposeColor = markers.FieldMarker
