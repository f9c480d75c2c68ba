package T2

/** Decoder counts: h dropped and f skipped frames. */
class c_2(@JvmField val h: Int, @JvmField val f: Int)
