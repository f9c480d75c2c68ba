package v1

/** A font weight. */
data class FontWeight(@JvmField val a: Int)
