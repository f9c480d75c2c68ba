package player

import media.Timeline
import mediasource.MediaPeriodId

/** The player's playback info: its timeline, the playing period, the position and where a discontinuity started. */
class PlaybackSnapshot(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: MediaPeriodId,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityStartPositionUs: Long,
)
