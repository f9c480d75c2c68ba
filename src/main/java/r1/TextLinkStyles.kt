package r1

/** The styles of a link: plain, focused, hovered and pressed; null where none is set. */
data class TextLinkStyles(@JvmField val a: SpanStyle?, @JvmField val b: SpanStyle?, @JvmField val c: SpanStyle?, @JvmField val d: SpanStyle?)
