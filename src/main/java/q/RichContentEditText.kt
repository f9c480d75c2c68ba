package q

import android.content.Context
import android.widget.EditText

/** A text field that takes content an input method commits. */
open class RichContentEditText(context: Context) : EditText(context)
