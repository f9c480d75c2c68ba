package Jd

/** An internal error of reflection; b picks its kind. */
class g_2(message: String, @JvmField val b: Int) : Error(message)
