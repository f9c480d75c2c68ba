package t8

/** A seek map: where a stream may be entered. */
interface q_2

/** The seek map of a stream that cannot seek; a is its duration. */
class m(@JvmField val a: Long) : q_2

/** Input read by an extractor. */
interface k_2
