package text

/** The cues shown at one time. */
class TextGroup(@JvmField val cues: List<*>, @JvmField val timeUs: Long)
