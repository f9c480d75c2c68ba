// Stand-in for AndroidX Core (androidx.core.view.ViewCompat): the view animator; a is the library's shared flag.
package androidx.core.view

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

object ViewCompat {
    @JvmField val a = AtomicBoolean()

    @JvmStatic
    fun animate(view: View) = ViewPropertyAnimatorCompat(view)
}
