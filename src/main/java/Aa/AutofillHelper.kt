/*
 * Sets a view's autofill importance to yes, so autofill services consider it.
 */
package Aa

import android.view.View

object AutofillHelper {
    /** Marks the view important for autofill. */
    @JvmStatic
    fun w(view: View) {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
