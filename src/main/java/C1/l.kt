package C1

/** A text decoration, as its mask of lines. */
data class l(@JvmField val a: Int)
