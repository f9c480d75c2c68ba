package t8

/** A seek map: where a stream may be entered. */
interface SeekMap

/** The seek map of a stream that cannot seek; a is its duration. */
class UnseekableSeekMap(@JvmField val a: Long) : SeekMap

/** Input read by an extractor. */
interface ExtractorInput
