package D1

/** A text unit: its type in the high 32 bits, its value's bits in the low. */
data class TextUnit(@JvmField val a: Long)
