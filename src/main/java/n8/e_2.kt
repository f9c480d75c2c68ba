package n8

/** A video's size. */
class e_2(@JvmField val a: Int, @JvmField val b: Int)
