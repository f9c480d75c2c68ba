package compat

import android.view.View

/** An accessibility action performed on a view. */
interface n_2 {
    fun f(view: View): Boolean
}
