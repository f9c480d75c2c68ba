/*
 * Bridges pointer input to an Android view. The first change of a PointerEvent becomes a
 * MotionEvent whose action comes from the change's press states; the event is handed to a block
 * and recycled as soon as the block returns. Each change also records whether it has been
 * consumed.
 */
package a1

import android.view.MotionEvent

/** A pointer event: its changes (a) and the dispatch state it belongs to (b). */
class PointerEvent(@JvmField val a: List<PointerInputChange>, @JvmField val b: InternalPointerEvent?)

/** A pointer event's dispatch state: b suppresses movement consumption. */
class InternalPointerEvent(@JvmField var b: Boolean)

/** One pointer's change, at (x, y), pressed now or before; b tells whether it is consumed, a consumes it. */
class PointerInputChange(@JvmField val x: Float, @JvmField val y: Float, @JvmField val pressed: Boolean, @JvmField val previousPressed: Boolean) {
    /**
     * Starts false; only a sets it, and nothing clears it.
     */
    private var consumed = false

    fun b() = consumed

    fun a() {
        consumed = true
    }
}

/** Whether the view gets the events of a gesture. */
enum class DispatchToViewState { Unknown, Dispatching, NotDispatching }

/** Hands touches (b) to an Android view; c tells that the view asked its parents not to intercept. */
class PointerInteropFilter(@JvmField val b: (MotionEvent) -> Boolean) {
    /**
     * Starts false.
     */
    @JvmField var c = false
}

/**
 * Stateless helpers for handing pointer events to a view.
 */
object PointerInteropUtils {
    /**
     * Hands the event to block as a MotionEvent (down, up or move by the first change), as a cancel when asked. The
     * change's position is local to the node, as the view expects; offset, the node's place in the root, is not added.
     */
    @JvmStatic
    fun i(event: PointerEvent, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
        // first() throws on an event with no changes; any changes after the first are left out of
        // the MotionEvent.
        val change = event.a.first()
        val x = change.x
        val y = change.y
        // Order matters because cancel wins over any press state. Pressed true with
        // previousPressed false gives DOWN; false with true gives UP; true with true, or false
        // with false, gives MOVE.
        val action = when {
            cancel -> MotionEvent.ACTION_CANCEL
            change.pressed && !change.previousPressed -> MotionEvent.ACTION_DOWN
            !change.pressed && change.previousPressed -> MotionEvent.ACTION_UP
            else -> MotionEvent.ACTION_MOVE
        }
        // Down time, event time and meta state are all 0, so the view gets only the action and the
        // position.
        val motionEvent = MotionEvent.obtain(0L, 0L, action, x, y, 0)
        block(motionEvent)
        // Recycled as soon as block returns, so block must not keep the MotionEvent or use it
        // afterwards.
        motionEvent.recycle()
    }
}

/** Sends a cancel to the filter's view (kind 1). */
class ViewCancelForwarder(private val filter: PointerInteropFilter, private val kind: Int) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Passes the event to the filter's handler and drops its Boolean result.
        filter.b(event)
    }
}
