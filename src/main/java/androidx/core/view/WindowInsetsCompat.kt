/*
 * Wraps platform WindowInsets: Impl answers type-mask queries, and b is one shared instance with
 * all insets consumed.
 */
package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsets

/** The window insets that a view receives; [a] reads the insets of a set of types. */
class WindowInsetsCompat(insets: WindowInsets) {
    @JvmField
    val a = Impl(insets)

    class Impl(private val insets: WindowInsets) {
        // Passes the mask straight to WindowInsets.getInsets, which exists from API 30; a mask
        // naming several types returns those types' insets together.
        fun i(typeMask: Int): Insets = insets.getInsets(typeMask)
    }

    /**
     * b is built once, from WindowInsets.CONSUMED, when the companion is first used.
     */
    companion object {
        /** Insets used up, with nothing left for the children. */
        @JvmField
        val b = WindowInsetsCompat(WindowInsets.CONSUMED)
    }
}
