/*
 * Makes ColorSource another name for FieldMarker, so both mark framework-filled record properties
 * alike.
 */
package colors

typealias ColorSource = markers.FieldMarker
