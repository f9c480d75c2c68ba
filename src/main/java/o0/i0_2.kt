/*
 * Ends a clipped draw by restoring the canvas from R and resetting the size; s joins two strings
 * onto a builder.
 */
package o0

import android.support.v4.media.session.DrawContext

object i0_2 {
    /** Ends a clipped draw: the canvas back to its saved clip and the context to [size]. */
    @JvmStatic
    fun w(context: DrawContext, size: Long) {
        context.R().restore()
        context.size = size
    }

    @JvmStatic
    fun s(sb: StringBuilder, a: String?, b: String): String = sb.append(a).append(b).toString()
}
