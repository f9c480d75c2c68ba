/*
 * An accessibility action run on a view that reports whether it succeeded.
 */
package compat

import android.view.View

/** An accessibility action performed on a view. */
interface AccessibilityViewCommand {
    fun f(view: View): Boolean
}
