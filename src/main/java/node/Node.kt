package node

/** A node's draw settings. */
class NodeConfig(val alpha: Float)

/** A layout node's draw settings: its transform, a 4x4 matrix. */
class LayoutNodeConfig(val transform: FloatArray)
