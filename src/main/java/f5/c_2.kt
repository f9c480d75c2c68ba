package f5

/** Holds the media notification's manager (f). */
class c_2(@JvmField val f: e5.f_2)
