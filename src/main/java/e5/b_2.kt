package e5

/** A custom action of the media notification, handled by its manager (c). */
class b_2(@JvmField val c: f_2)
