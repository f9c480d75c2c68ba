package r1

/** The styles of a link: plain, focused, hovered and pressed; null where none is set. */
data class M_2(@JvmField val a: G_2?, @JvmField val b: G_2?, @JvmField val c: G_2?, @JvmField val d: G_2?)
