package layout

/** A column's arrangement: fallback aligns children that bring no alignment of their own. */
class LayoutSpec(@JvmField val fallback: HorizontalAlignment)
