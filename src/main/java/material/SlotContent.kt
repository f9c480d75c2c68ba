/*
 * Wraps a two-argument function as a composable slot whose render passes the composer and the
 * changed bits straight through. The shared instance wraps a SaveableDispatch2 made with 22.
 */
package material

import runtime.Composer
import saveable.SaveableDispatch2

/** A composable slot: its body is called with the composer and the changed bits. */
class SlotContent(private val body: Function2<Any?, Any?, Any?>) {
    fun render(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }

    companion object {
        /** The slot that kind 28 renders: an empty body of its own. */
        @JvmField
        val instance = SlotContent(SaveableDispatch2(22))
    }
}
