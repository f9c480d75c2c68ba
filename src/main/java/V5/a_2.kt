package V5

/** The key of an animated image's frames. */
class a_2(@JvmField val a: Any?)
