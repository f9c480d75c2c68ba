/*
 * An open TextView built from a Context alone; it adds nothing of its own and may be subclassed.
 */
package app.text

import android.content.Context
import android.widget.TextView

open class CustomTextView(context: Context) : TextView(context)
