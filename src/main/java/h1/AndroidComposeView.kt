package h1

import android.content.Context
import android.view.View

/** The Android view that hosts a composition. */
open class AndroidComposeView(context: Context) : View(context)
