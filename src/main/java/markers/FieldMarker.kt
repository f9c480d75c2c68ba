package markers

/** Marks a record property that the framework fills. */
annotation class FieldMarker
