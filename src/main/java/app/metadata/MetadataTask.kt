package app.metadata

/** Tells JavaScript of timed metadata. */
data class MetadataTask(val metadata: G8.TimedMetadata)
