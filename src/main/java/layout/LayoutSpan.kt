package layout

/** How many cells of a grid line an item takes. */
class LayoutSpan(@JvmField val span: Int)
