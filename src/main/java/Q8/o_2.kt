package Q8

/** A load's data type (a). */
class o_2(@JvmField val a: Int)

/** A load. */
class j_2
