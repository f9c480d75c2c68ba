package lb

/** A click callback. */
class e_2(@JvmField val c: Function0<*>)
