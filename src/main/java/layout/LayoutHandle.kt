package layout

/** Where a child's layout sits in its viewport, and its size. */
class LayoutHandle(@JvmField val left: Float, @JvmField val top: Float, @JvmField val width: Float, @JvmField val height: Float)
