/*
 * A SeekTable with a duration whose isSeekable is always false.
 */
package extractor

class UnseekableSeekTable(durationUs: Long) : SeekTable(durationUs, false)
