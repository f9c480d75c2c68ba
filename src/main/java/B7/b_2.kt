package B7

/** Thrown where no branch matches; a picks its kind. */
class b_2(@JvmField val a: Int) : RuntimeException()
