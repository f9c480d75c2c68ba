package b6

/** Passes an action menu's item clicks to its toolbar, a. */
class b_2(@JvmField val a: Any?)
