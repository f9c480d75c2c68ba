package Z8

/** The cues shown now. */
class CueGroup(@JvmField val a: List<CharSequence>)
