/*
 * Wires scrolling and dragging: a DragController pairs a DragSession with a snapshot flag and a
 * mutex; a TransformNode routes nested scroll deltas to whatever drag session it holds;
 * CapturingLambda turns raw values into drag or scroll deltas by kind. Deltas flow from a drag
 * loop through CapturingLambda into a DeltaEvent or TransformSession, and from there into the
 * owner's callback.
 */
package app.flow

import androidx.compose.runtime.mutableStateOf
import functions.SuspendTriFunction
import geometry.Point
import kotlin.coroutines.Continuation
import locks.MutexLock
import velocity.VelocityMath

/** A scroll session: each delta goes to the owner's [onDelta], which answers how much it took. */
class DragSession(private val onDelta: (Float) -> Float) {
    /**
     * Returns what onDelta took, which may be less than delta.
     */
    fun scrollBy(delta: Float): Float = onDelta(delta)
}

/** A scrollable's state: one session at a time runs under [mutex], with [active] set while it runs. */
class DragController(onDelta: (Float) -> Float) {
    @JvmField
    val active = Flag()

    @JvmField
    val mutex = MutexLock()

    @JvmField
    val session = DragSession(onDelta)

    /** A flag in snapshot state. */
    class Flag {
        // Snapshot state lets readers of on see each change.
        private val state = mutableStateOf(false)

        val on: Boolean
            get() = state.value

        fun setValue(value: Boolean) {
            state.value = value
        }
    }
}

/** Scrolling logic: a drag runs in [dragSession], and the nested session passes its deltas there. */
class TransformNode {
    /**
     * Null until a drag starts; TransformSession reads it only when called.
     */
    @JvmField
    var dragSession: DragSession? = null

    @JvmField
    val transformSession = TransformSession(this)
}

class TransformSession(private val node: TransformNode) {
    /**
     * Reads the node's session on each call, so a newly set session takes later deltas; a null one
     * throws NullPointerException.
     */
    fun scrollBy(delta: Float): Float = node.dragSession!!.scrollBy(delta)
}

/** A draggable along [axis]; [onStopped] gets the speed a drag ends with. */
class DraggableNode(@JvmField val onStopped: SuspendTriFunction, @JvmField val reverse: Boolean, @JvmField val axis: Axis)

/** A drag's scope: each drag delta goes to [onDrag]. */
class DeltaEvent(private val onDrag: (Float) -> Unit) {
    fun dragBy(delta: Float) = onDrag(delta)
}

/** A drag that ended with [velocity] (packed x and y). */
class StopEvent(@JvmField val velocity: Long)

/** A drag loop: gives each delta of the drag to the callback. */
fun interface SuspendHandler {
    fun invoke(callback: CapturingLambda, cont: Continuation<Any?>): Any?
}

/**
 * Kind 1 takes the ViewRequest [second] out of the queue [first] once its wait is cancelled. Kind 2 gives a drag
 * delta (a Point) along the DraggableNode's axis, reversed when it says so, to the DeltaEvent [first]. Kind 3
 * scrolls the TransformSession [first] by a float delta.
 */
class CapturingLambda(private val first: Any?, @JvmField val kind: Int, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // remove compares by equals and does nothing if the request is already gone.
            1 -> (first as ViewportNode.Requests).vector.remove(second)
            2 -> {
                val node = second as DraggableNode
                // Reversal multiplies by -1: with position (3, 4), reversed, a vertical axis hands
                // on -4 and a horizontal one -3.
                val delta = VelocityMath.times((value as Point).position, if (node.reverse) -1f else 1f)
                (first as DeltaEvent).dragBy(if (node.axis == Axis.Vertical) VelocityMath.y(delta) else VelocityMath.x(delta))
            }
            else -> (first as TransformSession).scrollBy(value as Float)
        }
    }
}

