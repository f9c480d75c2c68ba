package m0

/** An animation spec over a curve. */
class r_2(@JvmField val a: x.c_2)
