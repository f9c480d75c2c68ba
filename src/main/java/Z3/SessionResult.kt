package Z3

/** A session result; code a is 0 on success. */
class SessionResult(@JvmField val a: Int)
