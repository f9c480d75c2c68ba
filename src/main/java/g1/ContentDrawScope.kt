/*
 * Bundles a draw pass with a deferred content lambda, which runs only when b() is called.
 */
package g1

import android.support.v4.media.session.DrawContext

/** A node's draw pass with content under it: [a] holds the pass's draw context, b() draws the content. */
class ContentDrawScope(@JvmField val a: Pass, private val content: () -> Unit) {
    class Pass(@JvmField val b: DrawContext)

    fun b() = content()
}
