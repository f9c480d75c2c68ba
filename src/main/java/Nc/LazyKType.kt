package Nc

/** A type known by its class (a), with the function (b) that makes its KType when asked. */
class LazyKType(@JvmField val a: Any?, @JvmField val b: Any?)
