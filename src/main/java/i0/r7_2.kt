package i0

import o0.I_2

object r7_2 {
    /** A text node with the given style; only the text is kept, the rest are its defaults. */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Int, softWrap: Boolean, overflow: Int, maxLines: Int, style: Any?, composer: o0.l, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        (composer as I_2).emitted.add(text)
    }
}
