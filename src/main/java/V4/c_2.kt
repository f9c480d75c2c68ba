package V4

/** A value [a] handed on with the kind of its use. */
open class c_2(@JvmField val a: Any?, @JvmField val kind: Int)
