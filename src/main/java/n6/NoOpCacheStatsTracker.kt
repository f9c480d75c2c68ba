package n6

/** A cache stats tracker that counts nothing; a is the setting it was made with. */
class NoOpCacheStatsTracker(@JvmField val a: Any?) : metadata.PropertyMetadata()
