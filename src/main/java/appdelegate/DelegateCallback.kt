/*
 * Listens to a delegate's view animations and, for kind 2 only, tears down the finished
 * action-mode fade.
 */
package appdelegate

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import compat.CompositeHandler

/** Ends a delegate's animations; kind 2 ends the action-mode fade-out of the WindowDelegate in owner's second slot. */
class DelegateCallback(private val kind: Int, private val owner: CompositeHandler) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd(view: View) {
        if (kind != 2) return
        val d = owner.second as WindowDelegate
        d.actionModeView.visibility = View.GONE
        d.fadeAnim?.setListener(null)
        // Clearing fadeAnim records that no fade is running, and the sub-decor then asks for
        // insets again now that the mode view is gone.
        d.fadeAnim = null
        d.subDecor.requestApplyInsets()
    }

    override fun onAnimationCancel(view: View) {}
}
