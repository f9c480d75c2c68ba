/*
 * Records text instead of drawing it: b appends only the string to the composer's emitted list. A
 * composer that is not a ContextComposer makes the cast throw.
 */
package i0

import o0.ContextComposer

object TextComposable {
    /** A text node with the given style; only the text is kept, the rest are its defaults. */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Int, softWrap: Boolean, overflow: Int, maxLines: Int, style: Any?, composer: o0.Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        (composer as ContextComposer).emitted.add(text)
    }
}
