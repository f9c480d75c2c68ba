/*
 * Wraps a word BreakIterator over a String copy of the text, so later changes to the text are not
 * seen.
 */
package textboundary

import java.text.BreakIterator

/** The word boundaries of a text; -1 past either end. */
class BoundaryIterator(text: CharSequence) {
    private val words = BreakIterator.getWordInstance().apply { setText(text.toString()) }

    fun preceding(offset: Int) = words.preceding(offset)

    fun following(offset: Int) = words.following(offset)
}
