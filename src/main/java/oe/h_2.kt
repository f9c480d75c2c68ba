package oe

/** The annotations of a descriptor. */
open class h_2
