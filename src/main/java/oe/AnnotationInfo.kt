package oe

/** An annotation: its class and arguments. */
class AnnotationInfo(@JvmField val a: Me.ClassId, @JvmField val b: Map<Any?, Any?>)
