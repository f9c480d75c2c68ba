package oe

/** An annotation: its class and arguments. */
class b_2(@JvmField val a: Me.b_2, @JvmField val b: Map<Any?, Any?>)
