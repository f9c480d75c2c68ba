package functions

/** A declared function's body: its arity, name and code. */
class FunctionBody(@JvmField val arity: Int, @JvmField val name: String, @JvmField val code: Any?)

/** A reference to a declared function. */
data class FunctionRef(val name: String, val index: Int)
