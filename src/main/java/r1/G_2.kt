package r1

/** A span style, by its colour (packed). */
data class G_2(@JvmField val a: Long)
