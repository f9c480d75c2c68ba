package G8

/** Timed metadata found in a stream. */
class TimedMetadata
