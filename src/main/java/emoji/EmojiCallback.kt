/*
 * EmojiGlyph, EmojiSpan and SpannableWrapper are plain carriers. The span only keeps its glyph,
 * and the wrapper forwards every Spannable call, toString included, to the wrapped text.
 */
package emoji

import android.text.Spannable

/** Hears each emoji found in a text and gives the text with their spans. */
interface EmojiCallback {
    fun applySpan(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun getSpanned(): Any?
}

/** An emoji's glyph; flag bit 4 means the system draws it. */
class EmojiGlyph(@JvmField val flags: Int)

/** Draws an emoji's glyph over its characters. */
class EmojiSpan(@JvmField val glyph: EmojiGlyph)

/** A Spannable that carries emoji spans over a text. */
class SpannableWrapper(private val text: Spannable) : Spannable by text {
    override fun toString() = text.toString()
}
