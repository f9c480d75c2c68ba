package ui

import android.view.View

/** Holds the host view. */
class ViewHolder(@JvmField val view: View)
