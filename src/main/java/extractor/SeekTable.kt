package extractor

/** Where a stream can be sought: its duration, and whether it can be sought at all. */
open class SeekTable(val durationUs: Long, val isSeekable: Boolean)
