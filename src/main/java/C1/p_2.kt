package C1

/** A text transform: horizontal scale and skew. */
data class p_2(@JvmField val a: Float, @JvmField val b: Float)
