package layout

/** A child's parent data: its own cross-axis alignment, if it has one. */
class LayoutData(@JvmField val measurer: CrossAlignment?)
