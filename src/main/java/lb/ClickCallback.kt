package lb

/** A click callback. */
class ClickCallback(@JvmField val c: Function0<*>)
