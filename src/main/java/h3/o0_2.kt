package h3

/** A track group list; a is its length. */
class o0_2(@JvmField val a: Int)
