/*
 * Sets a modifier node's drawInvalidated flag; nothing in this object clears it.
 */
package g1

object DrawInvalidation {
    /** Marks [node] to be drawn again. */
    @JvmStatic
    fun p(node: k0.ModifierNode) {
        node.drawInvalidated = true
    }
}
