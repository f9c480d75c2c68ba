package Jd

/** An internal error of reflection; b picks its kind. */
class ReflectionInternalError(message: String, @JvmField val b: Int) : Error(message)
