/*
 * Searches a view tree depth first, checking each view before its children, and returns the first
 * TextView whose text equals the matcher's text exactly; null if none does.
 */
package app.dispatch2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Finds a view in a tree, depth first. */
class ViewFinder {
    companion object {
        @JvmStatic
        fun findView(root: View, matcher: TextMatcher): View? {
            if (matcher.matches(root)) return root
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    // The first child subtree with a match ends the search, so earlier children
                    // win.
                    findView(root.getChildAt(i), matcher)?.let { return it }
                }
            }
            return null
        }
    }
}

/** Matches a text view showing the text. */
class TextMatcher(@JvmField val text: String, @JvmField val flags: Int) {
    /**
     * Compares case-sensitively, with the view's text taken as a string.
     */
    fun matches(view: View) = view is TextView && view.text.toString() == text
}
