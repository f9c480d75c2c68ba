package oe

/** The annotations of a descriptor. */
open class Annotations
