package h1

import android.content.Context
import android.view.View

/** The Android view that hosts a composition. */
open class t_2(context: Context) : View(context)
