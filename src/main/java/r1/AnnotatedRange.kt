package r1

/** An item [a] over the text from [b] up to [c]. */
data class AnnotatedRange(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
