package Z3

/** A session result; code resultCode is 0 on success. */
class SessionResult(@JvmField val resultCode: Int)
