// Stand-in for AndroidX Core (androidx.core.view.ViewPropertyAnimatorCompat): runs through the view's own animator.
package androidx.core.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

interface ViewPropertyAnimatorListener {
    fun onAnimationStart(view: View)

    fun onAnimationEnd(view: View)

    fun onAnimationCancel(view: View)
}

/**
 * Holds the view strongly; AndroidX keeps a weak reference and does nothing once the view has been
 * collected.
 */
class ViewPropertyAnimatorCompat(private val view: View) {
    fun alpha(value: Float): ViewPropertyAnimatorCompat {
        view.animate().alpha(value)
        return this
    }

    fun setListener(listener: ViewPropertyAnimatorListener?): ViewPropertyAnimatorCompat {
        view.animate().setListener(listener?.let {
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = it.onAnimationStart(view)

                override fun onAnimationEnd(animation: Animator) = it.onAnimationEnd(view)

                override fun onAnimationCancel(animation: Animator) = it.onAnimationCancel(view)
            }
        })
        return this
    }

    fun cancel() = view.animate().cancel()
}
