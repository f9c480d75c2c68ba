package u9

/** The bitmap callback of the media notification; the Int picks its kind. */
class BitmapCallback(@JvmField val a: Int)
