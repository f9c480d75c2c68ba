/*
 * t replaces the typeface only when it differs by equals, and reports whether it did. Each call to
 * l adds one to b.
 */
package ea

import android.graphics.Typeface

/** Lays out a collapsing title in its typeface; b counts the layouts. */
open class CollapsingTextHelper {
    @JvmField var a: Typeface? = null
    @JvmField var b = 0

    /** Takes typeface; true when it changed. */
    fun t(typeface: Typeface): Boolean {
        if (a == typeface) return false
        a = typeface
        return true
    }

    fun l(force: Boolean) {
        b++
    }
}
