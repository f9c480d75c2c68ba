package playbackcommands

/** A playback request. */
enum class PlayerEvent { PLAY, PAUSE, SKIP, SEEK, SEEK_BACK, PREPARE, STOP }

/** A request to seek to a position. */
data class SeekToEvent(val positionMs: Long)
