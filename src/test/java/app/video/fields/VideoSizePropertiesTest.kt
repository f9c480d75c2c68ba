/*
 * Round-trips VideoSize through its descriptor; the double width and height are stored and read
 * back as the Ints 1920 and 1080.
 */
package app.video.fields

import expo.modules.video.records.VideoSize
import org.junit.Assert.assertEquals
import org.junit.Test
import props.back
import props.fill

class VideoSizePropertiesTest {
    @Test fun tableFillsAndReadsBack() {
        val t = VideoSizeProperties.descriptor
        val r: VideoSize = fill(t, "width" to 1920.0, "height" to 1080.0)
        assertEquals(1080, r.height)
        assertEquals(mapOf("width" to 1920, "height" to 1080), back(t, r))
    }
}
