package C1

/** A text decoration, as its mask of lines. */
data class TextDecoration(@JvmField val a: Int)
