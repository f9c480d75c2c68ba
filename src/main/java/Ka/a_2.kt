package Ka

/** A window's size in dp. */
data class a_2(val width: Double, val height: Double)
