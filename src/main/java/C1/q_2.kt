package C1

/** A text indent: first line and the rest, each a packed text unit. */
data class q_2(@JvmField val a: Long, @JvmField val b: Long)
