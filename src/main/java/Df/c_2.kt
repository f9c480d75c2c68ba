package Df

import android.view.MotionEvent

/** Sends a touch to the filter's view (kind 8); a down decides whether the view gets the gesture. */
class c_2(private val holder: app.dispatch.MultiHolder, private val kind: Int, private val filter: a1.A_2) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            holder.first = if (filter.b(event)) a1.y_2.Dispatching else a1.y_2.NotDispatching
        } else {
            filter.b(event)
        }
    }
}
