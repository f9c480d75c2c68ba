package r1

/** A span style, by its colour (packed). */
data class SpanStyle(@JvmField val a: Long)
