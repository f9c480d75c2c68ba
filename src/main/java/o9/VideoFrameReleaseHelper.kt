package o9

/** Times video frames to the display: k the vsync period and l_2 the offset, in ns. */
class VideoFrameReleaseHelper {
    @JvmField var k = -9223372036854775807L
    @JvmField var l_2 = -9223372036854775807L
}
