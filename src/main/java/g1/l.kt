package g1

object l {
    /** Marks [node] to be drawn again. */
    @JvmStatic
    fun p(node: k0.A0_2) {
        node.drawInvalidated = true
    }
}
