/*
 * Round-trips VideoMetadata through its descriptor. The artwork string is parsed into a Uri, the
 * omitted artist reads back as null, and back writes the Uri as its original string.
 */
package app.video.fields

import expo.modules.video.records.VideoMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class VideoMetadataPropertiesTest {
    @Test fun tableFillsAndReadsBack() {
        val t = VideoMetadataProperties.descriptor
        val r: VideoMetadata = fill(t, "title" to "Intro", "artwork" to "https://h/a.png")
        assertEquals("a.png", r.artwork!!.lastPathSegment)
        assertEquals(mapOf("title" to "Intro", "artist" to null, "artwork" to "https://h/a.png"), back(t, r))
    }
}
