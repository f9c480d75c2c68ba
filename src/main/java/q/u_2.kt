package q

import android.content.Context
import android.widget.EditText

/** A text field that takes content an input method commits. */
open class u_2(context: Context) : EditText(context)
