package Fc

/** A key of a scope's values; a is its default value. */
class f_2(@JvmField val a: Xd.a_2)
