package app.widgets

import android.content.Context
import android.view.View

/** The view a dialog's sheet is anchored to. */
class AnchorView(context: Context) : View(context)
