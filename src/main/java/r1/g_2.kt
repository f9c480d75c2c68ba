package r1

/** A text with its annotated ranges. */
data class g_2(@JvmField val a: List<*>?, @JvmField val b: String)
