package E8

/** What the loader does after an error: its type and the retry delay. */
class LoadErrorAction(@JvmField val a: Int, @JvmField val b: Long)
