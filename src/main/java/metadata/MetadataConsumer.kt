/*
 * Forwards each metadata object unchanged to the sink function it was built with.
 */
package metadata

import expo.modules.audio.Metadata

/** Takes the metadata of the playing stream. */
class MetadataConsumer(private val sink: (Metadata) -> Unit) {
    fun onMetadata(metadata: Metadata) = sink(metadata)
}
