package cb

/** The listener of kind a for b. */
class e0_2(@JvmField val a: Int, @JvmField val b: Any?)
