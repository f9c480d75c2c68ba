/*
 * Names ArgumentMarker as the marker for class metadata.
 */
package classinfo

typealias ClassMetadata = app.bridge.ArgumentMarker
