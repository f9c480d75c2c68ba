/*
 * Defines the pieces of drags and presses. A PressSession completes once, so the first of release
 * or cancel decides what tryAwaitRelease returns; later calls return false and change nothing.
 */
package app.flow

import kotlinx.coroutines.CompletableDeferred

/** The scope an anchored drag runs in. */
class GestureScope

/** The anchors an anchored drag moves between. */
class GestureEvent(@JvmField val anchors: Map<Any?, Float>)

/** A draggable's state: a restarted drag runs in its [scope]. */
class GestureModifier(@JvmField val scope: GestureScope)

/** A press that ends in a release or a cancel. */
class PressSession {
    private val released = CompletableDeferred<Boolean>()

    fun release() = released.complete(true)

    fun cancel() = released.complete(false)

    /** True when the press ended in a release. */
    suspend fun tryAwaitRelease(): Boolean = released.await()
}
