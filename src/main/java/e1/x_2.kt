package e1

/** Where a layout sits: L turns a local offset into one from the root. */
interface x_2 {
    fun L(offset: Long): Long
}
