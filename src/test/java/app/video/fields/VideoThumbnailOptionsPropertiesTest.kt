/*
 * Round-trips VideoThumbnailOptions through its descriptor; 320.0 is stored as the Int 320, and an
 * explicit null height stays null.
 */
package app.video.fields

import expo.modules.video.records.VideoThumbnailOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class VideoThumbnailOptionsPropertiesTest {
    @Test fun tableFillsAndReadsBack() {
        val t = VideoThumbnailOptionsProperties.descriptor
        val r: VideoThumbnailOptions = fill(t, "maxWidth" to 320.0, "maxHeight" to null)
        assertEquals(320, r.maxWidth)
        assertEquals(mapOf("maxWidth" to 320, "maxHeight" to null), back(t, r))
    }
}
