package E

/** The largest side (b) a bitmap may have. */
class G0_2(@JvmField val b: Int)
