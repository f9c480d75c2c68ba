package x

/** An item of an indexed getter. */
open class A_2
