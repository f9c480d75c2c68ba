package geometry

/** A boxed offset: x in the high 32 bits of [position], y in the low ones. */
class Point(@JvmField val position: Long)
