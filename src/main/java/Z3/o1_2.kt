package Z3

/** A session result; code a is 0 on success. */
class o1_2(@JvmField val a: Int)
