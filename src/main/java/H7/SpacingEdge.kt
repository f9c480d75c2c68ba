package H7

/** An edge a spacing applies to. */
enum class SpacingEdge { LEFT, TOP, RIGHT, BOTTOM, START, END, HORIZONTAL, VERTICAL, ALL, BLOCK, BLOCK_END, BLOCK_START }
