package app.flow

/** Tells JavaScript of the current item's new metadata. */
data class MetadataUpdateTask(val metadata: l8.MediaMetadata)
