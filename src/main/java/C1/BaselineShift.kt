package C1

/** A baseline shift, as a fraction of the font size. */
data class BaselineShift(@JvmField val a: Float)
