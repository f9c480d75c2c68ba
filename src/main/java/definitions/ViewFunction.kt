package definitions

import bridge.ArgSpec
import functions.FunctionBody

/** A function declared on a view: its name, argument specs and body. */
class ViewFunction(@JvmField val name: String, @JvmField val args: Array<ArgSpec>, @JvmField val body: FunctionBody)
