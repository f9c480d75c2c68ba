package C1

/** A text indent: first line and the rest, each a packed text unit. */
data class TextIndent(@JvmField val a: Long, @JvmField val b: Long)
