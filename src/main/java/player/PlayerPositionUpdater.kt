/*
 * Holds the latest playback snapshot and masking state, and records each reported discontinuity as
 * a triple of reason, start and window index.
 */
package player

import media.PeriodWindow

/** The player's side of playback info updates: it applies them once every pending operation is acknowledged. */
class PlayerPositionUpdater(@JvmField var playbackInfo: PlaybackSnapshot, @JvmField val sourceHolders: List<SourceHolderSnapshot>) {
    @JvmField var pendingAcks = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var hasPendingDiscontinuity = false
    @JvmField var maskingIndex = -1
    @JvmField var maskingPositionMs = 0L
    @JvmField val period = PeriodWindow()

    /** Each discontinuity reported: its reason, start position and window index. */
    val discontinuities = ArrayList<List<Any>>()

    fun currentIndex(): Int {
        val info = playbackInfo
        // With an empty timeline, maskingIndex is returned. Otherwise the snapshot's period is
        // looked up by its uid into the shared period object, and that period's window index is
        // returned.
        return if (info.timeline.isEmpty()) maskingIndex else info.timeline.getPeriodByUid(info.periodId.periodUid, period).windowIndex
    }

    fun updatePlaybackInfo(info: PlaybackSnapshot, changeReason: Int, discontinuity: Boolean, reason: Int, startUs: Long, index: Int, seek: Boolean) {
        playbackInfo = info
        // A discontinuity is recorded only when the flag is set, in the order the calls arrive.
        if (discontinuity) discontinuities += listOf(reason, startUs, index)
    }
}
