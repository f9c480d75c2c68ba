// Stand-in for Jetpack Compose UI graphics (androidx.compose.ui.graphics.drawscope): a draw pass that records what is drawn.
package androidx.compose.ui.graphics.drawscope

open class DrawScope {
    /**
     * Exists only here: Compose's DrawScope is an interface that draws rather than records.
     */
    val drawn = ArrayList<List<Any?>>()
}
