/*
 * Queues bring-into-view requests in a growable array and resumes them from a coroutine in the
 * node's scope. isVisible tests whether bounds lie inside a viewport.
 */
package app.flow

import coroutines.CancellableWaiter
import geometry.Bounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import velocity.VelocityMath
import viewing.BoundsProvider

/**
 * A scrolling container of [size] (packed width and height) that brings requested bounds into view. The
 * scrolling itself is the renderer's, which is not part of this project: the animation ends the queued
 * requests, newest first.
 */
class ViewportNode(@JvmField val size: Long, private val scope: CoroutineScope) {
    @JvmField
    val requests = Requests()

    @JvmField
    var animating = false

    fun launchAnimation(startTime: Long) {
        // Set before the launch, so callers see it at once; cleared after the queue drains.
        animating = true
        scope.launch {
            val pending = requests.vector
            // Pops from the end, so the newest request resumes first; each removal lowers size
            // until the loop stops.
            while (pending.size > 0) (pending.removeAt(pending.size - 1) as ViewRequest).continuation.resume(Unit)
            animating = false
        }
    }

    class Requests {
        @JvmField
        val vector = Vector()
    }

    /** A growable array; [items] past [size] are null. */
    class Vector {
        @JvmField
        var size = 0

        @JvmField
        var items = arrayOfNulls<Any?>(16)

        fun add(index: Int, element: Any?) {
            // When full, capacity doubles: the seventeenth add grows it from 16 to 32.
            if (size == items.size) items = items.copyOf(size * 2)
            // Shifts the tail one slot right; index must lie within 0 to size.
            System.arraycopy(items, index, items, index + 1, size - index)
            items[index] = element
            size++
        }

        fun removeAt(index: Int): Any? {
            val element = items[index]
            System.arraycopy(items, index + 1, items, index, size - index - 1)
            // Nulls the freed slot, keeping items past size null.
            items[--size] = null
            return element
        }

        fun remove(element: Any?) {
            val index = items.indexOf(element)
            // indexOf searches the whole array by equals; the range check drops matches past size,
            // such as the nulls there.
            if (index in 0 until size) removeAt(index)
        }
    }

    companion object {
        /** Whether [bounds] lie within a viewport of [size] at [origin]; the bits of [mask] take the node's own. */
        fun isVisible(node: ViewportNode, bounds: Bounds, size: Long, origin: Long, mask: Int): Boolean {
            // Bit 1 takes the node's size and bit 2 an origin of 0. With origin (0, 0) and size
            // 100 by 200, bounds 10, 10, 50, 150 are inside, so true; a right edge of 120 gives
            // false. Edges count as inside.
            val viewportSize = if (mask and 1 != 0) node.size else size
            val viewportOrigin = if (mask and 2 != 0) 0L else origin
            val x = VelocityMath.x(viewportOrigin)
            val y = VelocityMath.y(viewportOrigin)
            return bounds.left >= x && bounds.top >= y && bounds.right <= x + VelocityMath.x(viewportSize) && bounds.bottom <= y + VelocityMath.y(viewportSize)
        }
    }
}

/** A bring-into-view call waiting for its bounds to show. */
class ViewRequest(@JvmField val boundsProvider: BoundsProvider, @JvmField val continuation: CancellableWaiter)
