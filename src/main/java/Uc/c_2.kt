package Uc

/** A defined function or property: its name (a); b picks its kind. */
class c_2(@JvmField val a: String, @JvmField val b: Int)

/** The props of a composable that a view is handed. */
class g_2
