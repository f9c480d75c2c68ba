package r1

/** A text range, start and end packed by [TextRangePacking.b]. */
data class TextRange(@JvmField val a: Long)
