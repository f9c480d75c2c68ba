package p3

/** An entry with its timestamps (e). */
class j_2(@JvmField val e: LongArray)
