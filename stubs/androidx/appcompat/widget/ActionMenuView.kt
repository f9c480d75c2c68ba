// Stand-in for AndroidX AppCompat's ActionMenuView: a plain view group holding its menu callback (v) and item click listener (A).
package androidx.appcompat.widget

import android.content.Context
import android.widget.LinearLayout

open class ActionMenuView(context: Context) : LinearLayout(context) {
    @JvmField var v: p.MenuBuilderCallback? = null
    @JvmField var A: Any? = null
}
