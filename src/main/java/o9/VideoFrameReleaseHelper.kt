/*
 * Holds the display's vsync duration and offset in nanoseconds, as mutable fields.
 */
package o9

/** Times video frames to the display: the vsync period and its offset, in ns. */
class VideoFrameReleaseHelper {
    @JvmField var vsyncDurationNs = -9223372036854775807L
    @JvmField var vsyncOffsetNs = -9223372036854775807L
}
