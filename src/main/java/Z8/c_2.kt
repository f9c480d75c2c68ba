package Z8

/** The cues shown now. */
class c_2(@JvmField val a: List<CharSequence>)
