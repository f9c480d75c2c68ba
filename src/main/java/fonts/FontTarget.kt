/*
 * onFontLoaded sets the typeface on the held TextView, which Android expects on the UI thread.
 */
package fonts

import android.graphics.Typeface
import android.widget.TextView

/** A text view waiting for its font. */
class FontTarget(@JvmField val view: TextView) {
    fun onFontLoaded(typeface: Typeface) {
        view.typeface = typeface
    }
}
