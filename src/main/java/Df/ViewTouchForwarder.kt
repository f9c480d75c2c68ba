/*
 * Forwards each motion event to the filter's b, but keeps the answer only for a down.
 */
package Df

import android.view.MotionEvent

/** Sends a touch to the filter's view (kind 8); a down decides whether the view gets the gesture. */
class ViewTouchForwarder(private val holder: app.dispatch.MultiHolder, private val kind: Int, private val filter: a1.PointerInteropFilter) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The down's answer sets the gesture's state in holder.first, where it stays until the
            // next down replaces it.
            holder.first = if (filter.b(event)) a1.DispatchToViewState.Dispatching else a1.DispatchToViewState.NotDispatching
        } else {
            // Later events of the gesture still reach b, but its result is not stored.
            filter.b(event)
        }
    }
}
