package Mc

/** A parameter's type, known lazily (a) with its converter (b). */
class ParameterType(@JvmField val a: Nc.LazyKType, @JvmField val b: Any?)
