package u9

/** The bitmap callback of the media notification; the Int picks its kind. */
class i_2(@JvmField val a: Int)
