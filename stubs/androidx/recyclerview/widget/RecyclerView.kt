// Stand-in for AndroidX RecyclerView: a plain view group that records the children dispatched as detached.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class RecyclerView(context: Context) : FrameLayout(context) {
    /** The children dispatched as detached, in order. */
    val detached = ArrayList<View>()

    fun q(child: View) {
        detached += child
    }
}
