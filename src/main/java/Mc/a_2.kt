package Mc

/** A parameter's type, known lazily (a) with its converter (b). */
class a_2(@JvmField val a: Nc.f_2, @JvmField val b: Any?)
