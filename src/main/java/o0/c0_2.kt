package o0

/** Holds an optional callback [a]. */
class c0_2(@JvmField var a: (() -> Any?)?)
