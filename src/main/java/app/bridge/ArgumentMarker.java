/*
 * Member-less marker annotation; with no @Retention it has CLASS retention.
 */
package app.bridge;

public @interface ArgumentMarker {}
