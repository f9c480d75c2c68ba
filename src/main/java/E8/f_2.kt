package E8

/** What the loader does after an error: its type and the retry delay. */
class f_2(@JvmField val a: Int, @JvmField val b: Long)
