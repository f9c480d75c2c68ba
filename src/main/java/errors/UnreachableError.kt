package errors

/** A function typed to return Nothing returned. */
class UnreachableError(@JvmField val kind: Int) : RuntimeException()
