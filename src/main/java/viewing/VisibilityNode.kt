package viewing

import app.flow.ViewportNode

/** A child that asks its [viewport] to bring parts of it into view. */
class VisibilityNode(@JvmField val viewport: ViewportNode)
