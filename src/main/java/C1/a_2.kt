package C1

/** A baseline shift, as a fraction of the font size. */
data class a_2(@JvmField val a: Float)
