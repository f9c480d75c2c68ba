package timing

/** Something that happened at a time, in milliseconds. */
class TimedValue(@JvmField val timestamp: Long)
