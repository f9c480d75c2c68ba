package D1

/** An integer rectangle: left a, top b, right c, bottom d. */
class IntRect(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
