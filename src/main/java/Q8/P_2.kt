package Q8

/** A track group list; a is its length. */
class P_2(@JvmField val a: Int)
