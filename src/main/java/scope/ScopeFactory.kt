package scope

/** Makes a session's scope; kind picks which, arg is what it is made for. */
class ScopeFactory(val kind: Int, val arg: Any?)
