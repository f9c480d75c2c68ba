package Ka

/** A window's size in dp. */
data class WindowSize(val width: Double, val height: Double)
