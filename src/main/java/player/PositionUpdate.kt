package player

/** A playback info update from the playback thread, with how many operations it acknowledges. */
class PositionUpdate(
    @JvmField val playbackInfo: Any?,
    @JvmField val operationAcks: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
