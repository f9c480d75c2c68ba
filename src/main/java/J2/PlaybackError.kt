package J2

/** A playback error. */
class PlaybackError(message: String?) : Exception(message)
