package r1

/** A text range, start and end packed by [F_2.b]. */
data class N_2(@JvmField val a: Long)
