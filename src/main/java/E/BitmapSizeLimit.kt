package E

/** The largest side (b) a bitmap may have. */
class BitmapSizeLimit(@JvmField val b: Int)
