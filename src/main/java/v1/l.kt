package v1

/** A font weight. */
data class l(@JvmField val a: Int)
