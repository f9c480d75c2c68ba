/*
 * One-shot listener that asks for window insets to be applied once a view is attached; detaching
 * does nothing.
 */
package app.ui

import android.view.View

class AttachInsetsListener(private val flag: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (this.flag) {
            0 -> {
                // Unregistering inside the callback stops later re-attachments from requesting
                // insets again, for either flag value.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            else -> {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (this.flag) {
            0 -> {
            }
            else -> {
            }
        }
    }

    private fun requestInsets(view: View) {
    }
}
