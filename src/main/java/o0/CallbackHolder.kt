package o0

/** Holds an optional callback [a]. */
class CallbackHolder(@JvmField var a: (() -> Any?)?)
