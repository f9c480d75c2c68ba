/*
 * Round-trips VideoSource through its descriptor, with nested drm and metadata records, a header
 * map, and an enum content type given by its name.
 */
package app.video.fields

import expo.modules.video.enums.ContentType
import expo.modules.video.records.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class VideoSourcePropertiesTest {
    @Test fun tableFillsAndReadsBack() {
        val t = VideoSourceProperties.descriptor
        val drm = mapOf("licenseServer" to "https://l", "headers" to null)
        val h = mapOf("A" to "1")
        val r: VideoSource = fill(t, "uri" to "https://h/v.m3u8", "drm" to drm, "metadata" to mapOf("title" to "T"), "headers" to h, "contentType" to "HLS")
        assertEquals("https://l", r.drm!!.licenseServer)
        assertEquals(ContentType.HLS, r.contentType)
        // Metadata that omits artist and artwork reads back with both as null.
        val m = mapOf("title" to "T", "artist" to null, "artwork" to null)
        // useCaching was not given and reads back as false, while contentType returns as its enum
        // name.
        val b = mapOf("uri" to "https://h/v.m3u8", "drm" to drm, "metadata" to m, "headers" to h, "useCaching" to false, "contentType" to "HLS")
        assertEquals(b, back(t, r))
    }
}
