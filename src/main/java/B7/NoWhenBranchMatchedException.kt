package B7

/** Thrown where no branch matches; a picks its kind. */
class NoWhenBranchMatchedException(@JvmField val a: Int) : RuntimeException()
