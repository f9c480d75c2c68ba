package r1

/** A text with its annotated ranges. */
data class AnnotatedString(@JvmField val a: List<*>?, @JvmField val b: String)
