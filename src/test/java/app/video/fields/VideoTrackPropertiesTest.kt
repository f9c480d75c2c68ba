/*
 * Checks that the VideoTrack property descriptor round-trips. fill builds a record from name/value
 * pairs, and back turns it back into a map. frameRate comes back as a Float (29.97f), and the
 * Double bitrate comes back as an Int (800000).
 */
package app.video.fields

import expo.modules.video.records.VideoTrack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import props.back
import props.fill

@RunWith(RobolectricTestRunner::class)
class VideoTrackPropertiesTest {
    @Test fun tableFillsAndReadsBack() {
        val t = VideoTrackProperties.descriptor
        val s = mapOf("width" to 640, "height" to 360)
        val r: VideoTrack = fill(t, "id" to "v1", "size" to s, "bitrate" to 800000.0, "frameRate" to 29.97, "videoRange" to "HDR")
        assertEquals(listOf(29.97f, 640), listOf(r.frameRate, r.size.width))
        val b = back(t, r)
        assertEquals(listOf("v1", s, 800000, 29.97f, "HDR"), listOf("id", "size", "bitrate", "frameRate", "videoRange").map { b[it] })
    }
}
