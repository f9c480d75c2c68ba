package J2

/** A playback error. */
class Y_2(message: String?) : Exception(message)
